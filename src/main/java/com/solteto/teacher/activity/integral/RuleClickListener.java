/*
 * Opens SolteToRuleActivity when the help icon on the points screen is tapped, using the activity
 * to launch it.
 */
package com.solteto.teacher.activity.integral;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.activity.SolteToRuleActivity;

class RuleClickListener implements View.OnClickListener {
	private IntegralActivity activity;

	RuleClickListener(IntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				SolteToRuleActivity.class);
		activity.startActivity(intent);
	}
}
