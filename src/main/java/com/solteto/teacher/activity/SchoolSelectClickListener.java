/*
 * A click opens SchoolActivity for a result, with request code 8, passing the province response
 * text and a "first" marker.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;

class SchoolSelectClickListener implements View.OnClickListener {

	final MainActivity activity;

	SchoolSelectClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, SchoolActivity.class);
		intent.putExtra("proviceStr", activity.schoolProvince);
		intent.putExtra("first", "first");
		activity.startActivityForResult(intent, 8);
	}

}
