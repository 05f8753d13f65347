/*
 * Handles the evaluation submit response: success shows a confirmation toast and closes the
 * activity, while failure runs the base handling, then shows an error toast and leaves the
 * activity open.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class EvaluateSubmitCallback extends ResponseCallback {
	final EvaluateTheStudentActivity activity;

	EvaluateSubmitCallback(EvaluateTheStudentActivity evaluateTheStudentActivity,
			Context context) {
		super(context);
		activity = evaluateTheStudentActivity;
	}

	@Override
	public void onSuccess(String t) {
		activity.showToast("评价成功");
		activity.finish();
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		activity.showToast("评价失败");
	}

}
