/*
 * Checks an app-update response, unless the activity is finishing. When the state is "0" and the
 * version code is not "2.2.9", it shows an UpdateDialog that runs ForceUpdateListener. The dialog
 * ignores outside touches and cannot be cancelled, and BackKeyListener consumes the Back key.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.animation.UpdateDialog;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.UpdateAppBean;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * app更新回调
 * 
 */
class UpdateAppCallback extends ResponseCallback {

	final MainActivity activity;

	UpdateAppCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		LogUtils.e("devlog", "更新app：" + t);
		// Showing a dialog on an activity that is finishing would fail on Android, so the response
		// is dropped in that case.
		if (!activity.isFinishing()) {
			UpdateAppBean bean = JSON.parseObject(t,
					UpdateAppBean.class);
			if ("0".equals(bean.getResults().getState())&&!bean.getResults().getVersion_code().equals("2.2.9")) {
				activity.updateDialog = new UpdateDialog(activity, bean
						.getResults().getDes(), StringUtils.nullStrToZero(
						bean.getResults().getIs_coercion()),
						new ForceUpdateListener(this,bean));
				activity.updateDialog.setOnKeyListener(new BackKeyListener(this));
				activity.updateDialog.setCanceledOnTouchOutside(false);
				activity.updateDialog.setCancelable(false);
				activity.updateDialog.show();
			}
		}
	}
	@Override
	public void onFailure(int err_no, String error_msg) {
		super.onFailure(err_no, error_msg);
	}
}
