/*
 * Static screen that shows the service guide layout under the title 用户指南, with no state or logic.
 */
package com.solteto.teacher.found;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class GuideServiceActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_service_guide);
		setTitle("用户指南");
	}
}
