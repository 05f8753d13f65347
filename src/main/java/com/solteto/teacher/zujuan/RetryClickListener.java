/*
 * Retry action for a failed collection load: it re-initialises the subject and then reloads the
 * collection on the activity, in that order.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final RefreshCollectionCallback callback;

	RetryClickListener(RefreshCollectionCallback refreshCollectionCallback) {
		this.callback = refreshCollectionCallback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.initSubject();
		callback.activity.loadCollection();
	}
}
