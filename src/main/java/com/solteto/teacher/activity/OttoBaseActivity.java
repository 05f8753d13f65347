/*
 * Keeps each subclass registered on the shared bus from onResume until onPause, so bus events
 * reach it only while it is in the foreground. findView casts each lookup to the caller's view
 * type.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.utils.BusHolder;

public class OttoBaseActivity extends BaseActivity {
	
	@Override
	protected void onResume() {
		super.onResume();
		BusHolder.getBusInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusHolder.getBusInstance().unregister(this);
	}
	
	@SuppressWarnings("unchecked")
	protected <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}
}
