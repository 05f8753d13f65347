/*
 * On a successful response, stores the raw response string in preferences under ACacheSchoolCity;
 * failures use ResponseCallback's own handling.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.PreferenceHelper;

/**
 * 市回调
 * 
 */
class CityCacheCallback extends ResponseCallback {

	final MainActivity activity;

	CityCacheCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		PreferenceHelper.setData(activity, "ACacheSchoolCity",
				t);
	}
}
