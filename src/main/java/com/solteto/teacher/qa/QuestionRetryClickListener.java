/*
 * Retries the initial question load by calling loadFirstPage on the fragment reached through the
 * failed load callback.
 */
package com.solteto.teacher.qa;

import android.view.View;

class QuestionRetryClickListener implements View.OnClickListener {
	final QuestionLoadCallback callback;
	
	QuestionRetryClickListener(QuestionLoadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		callback.fragment.loadFirstPage();
	}

}
