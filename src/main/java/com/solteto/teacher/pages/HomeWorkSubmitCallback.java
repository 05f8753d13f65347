/*
 * Response handler for submitting a homework assignment. On success it logs and toasts the result,
 * dismisses the activity's progress dialog if it is showing, and finishes the activity. On failure
 * it runs the base handling and only dismisses the dialog, so the screen stays open for another
 * try.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class HomeWorkSubmitCallback extends ResponseCallback {

	final ArrangeHomeWorkActivity activity;

	HomeWorkSubmitCallback(ArrangeHomeWorkActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		LogUtils.e("jdoe", "成功!!!!!!!!!!!!!" + activity.homeWorkMaps.toString());
		LogUtils.showToastForever(activity, "布置作业成功");
		LogUtils.showToast(activity, "subject:" + activity.paper.getSubject_id());
		// The null and isShowing checks let this run whether or not the caller ever showed the
		// dialog.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.finish();
	}

	@Override
	public void onFailure(int statusCode) {
		super.onFailure(statusCode);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
