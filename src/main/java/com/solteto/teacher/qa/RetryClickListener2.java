package com.solteto.teacher.qa;

import android.view.View;

/**
 * Retry handler that reruns the first page load of the callback's fragment.
 */
class RetryClickListener2 implements View.OnClickListener {
	final QuestionLoadCallback callback;
	
	RetryClickListener2(QuestionLoadCallback callback) {
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		callback.fragment.loadFirstPage();
	}

}
