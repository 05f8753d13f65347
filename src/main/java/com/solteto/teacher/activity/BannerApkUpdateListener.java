/*
 * Update action that AdsCallback uses for APK banners. It starts the app update from the banner
 * URL through the callback's activity. It then caches that activity's adsBean as JSON under
 * ADSDATA and the current time under ADSKEY, each for one day.
 */
package com.solteto.teacher.activity;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.CalendarUtils;

class BannerApkUpdateListener implements UpdateDialog.UpdateListener {

	final AdsCallback parent;
	final String url;

	BannerApkUpdateListener(AdsCallback parent,String url) {
		this.parent = parent;
		this.url = url;
	}

	@Override
	public void updateAppListener() {
		ActivityUtils.updateApp(parent.activity, url);
		ACache.get(parent.activity).put("ADSDATA", JSON.toJSONString(parent.activity.adsBean), ACache.TIME_DAY);
		ACache.get(parent.activity).put("ADSKEY", CalendarUtils.longToStringTime(System.currentTimeMillis()), ACache.TIME_DAY);
	}
}
