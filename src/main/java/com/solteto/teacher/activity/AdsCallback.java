/*
 * Handles the ads response. It parses the response into the activity's shared adsBean and posts
 * the results on the event bus. When the activity is on top and has jump banners, it takes the
 * first banner with state "0" and a non-empty image and marks it "1". If that banner's URL ends in
 * .apk and its version code is not "2.2.9", it builds an UpdateDialog whose update action is
 * BannerApkUpdateListener. The updated bean and a timestamp are then cached for one day.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.bean.AdsBean;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.CalendarUtils;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.StringUtils;

import java.util.List;

/**
 * [广告回调]
 * <br/>
 * 功能详细描述：获取广告显示什么样的dialog
 * 是否需要弹框
 * 
 */
class AdsCallback extends ResponseCallback {

	final MainActivity activity;

	AdsCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		Log.e("MainActivity", "onSuccess: "+t);
		activity.adsBean = JsonUtils.getObject(t, AdsBean.class);
		// Posted before the top-activity check, so bus subscribers get the results even when no
		// banner is handled.
		BusHolder.getBusInstance().post(activity.adsBean.getResults());
		if (ActivityUtils.isTopActivity(
				activity)
				&& !activity.adsBean.getResults()
				.getJump_banner()
				.isEmpty()) {
			List<AdsBean.ResultsEntity.JumpBannerEntity> datas = activity.adsBean
					.getResults().getJump_banner();
			// Banners are scanned in list order; the break below stops after the first match, so
			// at most one banner is handled per response and later ones keep state "0".
			for (int i = 0; i < datas.size(); i++) {
				if (datas.get(i).getState()
						.equals("0")
						&& !StringUtils.isEmpty(datas
								.get(i)
								.getImg())) {
					((AdsBean.ResultsEntity.JumpBannerEntity) activity.adsBean
							.getResults()
							.getJump_banner()
							.get(i))
							.setState("1");
					String url = datas.get(i)
							.getUrl();
					if (!StringUtils.isEmpty(url)
							&& url.endsWith(".apk")
							&& !datas
							.get(i).getVersion_code().equals("2.2.9")) {
						activity.updateDialog = new UpdateDialog(
								activity, datas
								.get(i).getDes(), "0",
								new BannerApkUpdateListener(this,url));
						activity.updateDialog.setCanceledOnTouchOutside(true);
						if (((AdsBean.ResultsEntity.JumpBannerEntity) activity.adsBean
								.getResults().getJump_banner()
								.get(i))
								.getState()
								.equals("0")
								|| ActivityUtils.isTopActivity(activity)) {
							activity.updateDialog.show();
						}
					}
					((AdsBean.ResultsEntity.JumpBannerEntity) activity.adsBean.getResults().getJump_banner().get(i))
							.setState("1");
					// The bean is cached after the banner's state is set to "1", so the stored
					// copy records this banner as handled.
					ACache.get(activity).put("ADSDATA", JSON.toJSONString(activity.adsBean), ACache.TIME_DAY);
					ACache.get(activity).put("ADSKEY", CalendarUtils.longToStringTime(System.currentTimeMillis()), ACache.TIME_DAY);
					break;
				}
			}
		}
	}
}
