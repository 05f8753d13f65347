/*
 * Static screen that shows the service agreement layout under the title 服务协议, with no state or
 * logic of its own.
 */
package com.solteto.teacher.found;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class ServiceContentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_servicecontent);
		setTitle("服务协议");
	}
}
