/*
 * Stores the raw county list response in preferences under "ACacheSchoolCounty"; initData requests
 * it when no province JSON is cached.
 */
package com.solteto.teacher.coach;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.PreferenceHelper;

class CountyCacheCallback extends ResponseCallback {
	final ApplyCoachctivity activity;
	CountyCacheCallback(ApplyCoachctivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		PreferenceHelper.setData(activity, "ACacheSchoolCounty", t);
	}
}
