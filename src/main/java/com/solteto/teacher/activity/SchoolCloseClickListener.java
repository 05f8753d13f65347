/*
 * Closes the school screen when the close view is clicked.
 */
package com.solteto.teacher.activity;

import android.view.View;

class SchoolCloseClickListener implements View.OnClickListener {

	private final SchoolActivity activity;

	SchoolCloseClickListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
