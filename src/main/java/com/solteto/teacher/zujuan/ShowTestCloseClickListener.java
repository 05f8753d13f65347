/*
 * Close button handler whose only action is to finish the ShowTestActivity it holds.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 关闭
 */
class ShowTestCloseClickListener implements View.OnClickListener {

	final ShowTestActivity activity;

	ShowTestCloseClickListener(ShowTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
