/*
 * On a successful response, stores the raw response string in preferences under
 * ACacheSchoolCounty; failures use ResponseCallback's own handling.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.PreferenceHelper;

/**
 * 县区回调
 * 
 */
class CountyCacheCallback extends ResponseCallback {

	final MainActivity activity;

	CountyCacheCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		PreferenceHelper.setData(activity, "ACacheSchoolCounty",
				t);
	}
}
