/*
 * Closes the school screen when the back view is clicked.
 */
package com.solteto.teacher.activity;

import android.view.View;

class SchoolBackClickListener implements View.OnClickListener {
	
	private final SchoolActivity activity;
	
	SchoolBackClickListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
