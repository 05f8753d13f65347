/*
 * Plain screen that only shows activity_confirm_set_up; it extends Activity directly rather than
 * BaseActivity.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.os.Bundle;

import com.solteto.teacher.school.R;

public class ConfirmSetUpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_set_up);
	}

}
