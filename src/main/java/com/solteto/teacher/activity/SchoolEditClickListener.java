/*
 * Opens UpdateMyInrfoActivity to type a school name. It passes a title and hint in a Bundle under
 * "content" and a maximum length of 100.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SchoolEditClickListener implements View.OnClickListener{

	private final SchoolActivity activity;
	
	SchoolEditClickListener(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle contentBundle = new Bundle();
		intent.setClass(activity, UpdateMyInrfoActivity.class);
		contentBundle.putString("title", "修改所在学校");
		contentBundle.putString("hint", "请输入您所在学校的全称");
		intent.putExtra(UpdateMyInrfoActivity.MAX_LENGTH_KEY, 100);
		intent.putExtra("content", contentBundle);
		// Request code 8 routes the typed result back to SchoolActivity's onActivityResult.
		activity.startActivityForResult(intent, 8);
		
	}
}
