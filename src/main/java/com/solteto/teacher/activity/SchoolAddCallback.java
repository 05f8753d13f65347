/*
 * Handles the reply to adding a school. On success it copies the new unit_t into the cached
 * profile detail, sets result code 8 and finishes SchoolActivity. On failure it closes the dialog
 * and shows a toast only for error code 3052.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.LogUtils;

import java.util.Map;

class SchoolAddCallback extends ResponseCallback {

	private final SchoolActivity activity;
	/**
	 * A raw Map of the submitted request fields. Only its "unit_t" entry is read, and it is cast
	 * to String.
	 */
	private final Map fields;
	private final ProgressDialog dialog;

	SchoolAddCallback(SchoolActivity activity, Context context, Map fields, ProgressDialog dialog) {
		super(context);
		this.activity = activity;
		this.fields = fields;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String response) {
		if (activity != null) {
			LogUtils.showToastForever(activity, "学校添加成功");
			// The cached profile is updated locally, so it matches the server without fetching it
			// again.
			MyApplication.getInstance().getMyInfoDetail().setUnit_t((String) fields.get("unit_t"));
			dialog.dismiss();
			// Result code 8 is what the screen that started SchoolActivity receives.
			activity.setResult(8);
			activity.finish();
		}
	}

	@Override
	public void onFailure(int errorCode) {
		super.onFailure(errorCode);
		if (activity != null) {
			dialog.dismiss();
		}
		// Any code other than 3052 shows nothing beyond what super.onFailure does.
		if (errorCode == 3052) {
			LogUtils.showToastForever(activity, "学校添加失败");
		}
	}
}
