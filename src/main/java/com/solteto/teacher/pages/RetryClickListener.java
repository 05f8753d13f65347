/*
 * Retry button on the network-error view that reloads the list through the fragment whose load
 * failed.
 */
package com.solteto.teacher.pages;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {

	final PageLoadCallback callback;

	RetryClickListener(PageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.fragment.loadPages();
	}

}
