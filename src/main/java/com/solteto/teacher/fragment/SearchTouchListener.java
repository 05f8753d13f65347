/*
 * Hides the keyboard on any touch and returns false, so the touched view still handles the event
 * normally.
 */
package com.solteto.teacher.fragment;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

	final NewFragment fragment;

	SearchTouchListener(NewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.hideKeyboard();
		return false;
	}
}
