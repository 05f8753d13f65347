/*
 * Shows only activity_get_picture; the configuration override just passes the change on to the
 * superclass.
 */
package com.solteto.teacher.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.solteto.teacher.school.R;

public class GetPictureActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_picture);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
