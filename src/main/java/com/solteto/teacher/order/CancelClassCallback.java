/*
 * Receives the result of the cancel-class request sent by CancelClassClickListener and updates
 * that listener's OrderWaitActivity. The progress dialog is dismissed on both outcomes, and
 * success also closes the screen.
 */
package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class CancelClassCallback extends ResponseCallback {

	final CancelClassClickListener parent;

	CancelClassCallback(CancelClassClickListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void onSuccess(String data) {
		parent.waitActivity.progressDialog.dismiss();
		parent.waitActivity.finish();
		LogUtils.showToastForever(parent.waitActivity, "取消课程成功");
	}

	@Override
	public void onFailure(int code) {
		parent.waitActivity.progressDialog.dismiss();
		// The base handling runs for every code; only 4757 adds its own toast here.
		super.onFailure(code);
		switch (code) {
		case 4757:
			parent.waitActivity.progressDialog.dismiss();
			LogUtils.showToastForever(parent.waitActivity, "取消课程失败");
			break;
		}
	}

}
