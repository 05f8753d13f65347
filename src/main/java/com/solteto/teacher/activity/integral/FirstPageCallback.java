/*
 * Handles the first points page: parses the JSON, makes the returned records the activity's list
 * under a new adapter, and fills the header total, using "0" when the total is absent.
 */
package com.solteto.teacher.activity.integral;

import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.integral.Integral;
import com.solteto.teacher.utils.JsonUtils;

class FirstPageCallback extends ResponseCallback {
	private IntegralActivity activity;

	FirstPageCallback(IntegralActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String resultString) {
		Integral mIntegral = JsonUtils.getObject(
				resultString, Integral.class);
		// The activity keeps this list, so PageCallback's later clears and appends act on it and
		// on this adapter.
		activity.integrals = mIntegral.getResults()
				.getResults();
		activity.adapter = new IntegralAdapter(
				activity, activity.integrals);
		activity.listView.setAdapter(activity.adapter);
		if (mIntegral.getResults().getTotal_integral() != null) {
			activity.totalIntegralText.setText(mIntegral.getResults()
					.getTotal_integral());
		} else {
			activity.totalIntegralText.setText("0");
		}
		Log.d("--------------->>resultString", mIntegral.getResults().getResults()
				.size() + "");
	}
}
