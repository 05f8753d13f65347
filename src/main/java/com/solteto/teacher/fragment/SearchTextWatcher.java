/*
 * Filters the conversation list on every change to the search text and shows the clear button only
 * while the text is non-empty.
 */
package com.solteto.teacher.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final NewFragment fragment;

	SearchTextWatcher(NewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		fragment.conversationAdapter.getFilter().filter(s);
		if (s.length() > 0) {
			fragment.searchClear.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the button's layout space while hiding it.
			fragment.searchClear.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
