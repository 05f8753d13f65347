/*
 * Holds a question-detail callback for a response callback built on the given context; its success
 * handler leaves the response unused.
 */
package com.solteto.teacher.qa;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class AnswerLoadCallback extends ResponseCallback {
	final QuestionDetailCallback fragment;
	
	AnswerLoadCallback(QuestionDetailCallback fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String object) {
	}

}
