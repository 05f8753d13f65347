/*
 * Clear-button handler that empties the search field in place, which fires any text watchers on
 * it, and then hides the keyboard.
 */
package com.solteto.teacher.fragment;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final NewFragment fragment;

	SearchClearClickListener(NewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.query.getText().clear();
		fragment.hideKeyboard();
	}
}
