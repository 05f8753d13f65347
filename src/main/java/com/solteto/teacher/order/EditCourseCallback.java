/*
 * Ends a course edit from EditClassStudyTimeActivity. Success closes the progress dialog, shows a
 * persistent toast and finishes the screen. Failure closes the dialog and shows a toast chosen by
 * the error code.
 */
package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class EditCourseCallback extends ResponseCallback {
	
	final EditClassStudyTimeActivity activity;
	
	EditCourseCallback(EditClassStudyTimeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		activity.progressDialog.dismiss();
		LogUtils.showToastForever(activity, "课程修改成功");
		activity.finish();
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		activity.progressDialog.dismiss();
		// Code 4759 gets the time-conflict message; any other code gets the generic try-later
		// message.
		if(code == 4759){
			LogUtils.showToastForever(activity, "课程修改失败，课程时间与其他课程时间冲突");
		} else {
			LogUtils.showToastForever(activity, "课程修改失败，请稍后再试");
		}
	}

}
