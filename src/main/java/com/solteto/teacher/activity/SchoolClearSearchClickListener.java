/*
 * Empties the search box, calls the activity's resetConfiguration and runs an empty search on the
 * school fragment.
 */
package com.solteto.teacher.activity;

import android.view.View;

class SchoolClearSearchClickListener implements View.OnClickListener {

	private final SchoolActivity activity;

	SchoolClearSearchClickListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEt.getText().clear();
		activity.resetConfiguration();
		activity.schoolFragment.search("");

	}

}
