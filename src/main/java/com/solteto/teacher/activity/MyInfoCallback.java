/*
 * Loads the user's details. The first result of the parsed response becomes the activity's myInfo;
 * it is set on the application, cached in ACache under myInfoDetail, and the my-page fragment is
 * refreshed. Failures are logged after the base class handles them.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.JsonMyInfoDetail;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * [个人信息回调] <br/>
 * 功能详细描述：获取并缓存个人详细信息
 * 
 */
class MyInfoCallback extends ResponseCallback {

	final MainActivity activity;

	MyInfoCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		JsonMyInfoDetail obj = JsonUtils
				.getObject(t, JsonMyInfoDetail.class);
		activity.myInfo = (MyInfoDetail) obj.getResults().get(0);
		MyApplication.getInstance().setMyInfoDetail(
				activity.myInfo);
		ACache.get(activity).put("myInfoDetail", activity.myInfo);
		LogUtils.e("devlog", "初始化信息成功");
		activity.myFragment.reFresh();
	}

	@Override
	public void onFailure(HttpException e, String error) {
		// The base handling runs first, then the exception code, error text and messages are
		// logged as one line.
		super.onFailure(e, error);
		LogUtils.e(
				"devlog",
				e.getExceptionCode() + "---" + error + "----"
						+ e.getMessage() + "---" + e.getLocalizedMessage());
	}

	@Override
	public void onFailure(int err_no) {
		super.onFailure(err_no);
		// Error 3055 shows a persistent toast instead of logging; every other code is only logged.
		if (err_no == 3055) {
			LogUtils.showToastForever(activity, "查询结果为空");
		} else {
			LogUtils.e("devlog", "初始化信息失败" + err_no);
		}
	}
}
