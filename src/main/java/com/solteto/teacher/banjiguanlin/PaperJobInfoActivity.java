/*
 * Shows the paper homework screen; it only sets its layout, with no data or listeners wired here.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * 纸质作业页面
 *
 */
public class PaperJobInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paper_job_info);
	}
}
