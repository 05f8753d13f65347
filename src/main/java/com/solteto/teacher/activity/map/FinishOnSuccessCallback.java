/*
 * Closes the map activity once a request succeeds. On failure, only the base ResponseCallback
 * handling runs.
 */
package com.solteto.teacher.activity.map;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class FinishOnSuccessCallback extends ResponseCallback {

	final MapActivity activity;

	FinishOnSuccessCallback(MapActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.finish();
	}

	@Override
	public void onFailure(int status) {
		super.onFailure(status);
	}

}
