/*
 * Shows the screen for adding a teachable subject, inflating its layout before filling the shared
 * title bar.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;

import com.solteto.teacher.school.R;

public class AddTeachingSubjectActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_teaching_subject);
		this.setTitle("新添加可授课");
	}
}
