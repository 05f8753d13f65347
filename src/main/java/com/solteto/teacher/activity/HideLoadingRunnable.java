package com.solteto.teacher.activity;

import com.solteto.teacher.activity.MainActivity.ConnectionListener;
import android.view.View;

class HideLoadingRunnable implements Runnable {
	final ConnectionListener holder;

	HideLoadingRunnable(ConnectionListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Hides the conversation list's error banner; it assumes messageFragment and
		// newFragment are already set.
		holder.mainActivity.messageFragment.newFragment.errorLayout.setVisibility(View.GONE);
	}
}
