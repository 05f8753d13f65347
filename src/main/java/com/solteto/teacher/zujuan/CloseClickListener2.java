package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 关闭
 */
class CloseClickListener2 implements View.OnClickListener {

	final ShowTestActivity activity;

	CloseClickListener2(ShowTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen without setting a result.
		activity.finish();
	}
	
}
