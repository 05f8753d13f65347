package com.solteto.teacher.activity.map;

import android.view.KeyEvent;
import android.view.View;

/**
 * Runs the keyword search when the Enter key reaches the keywords field.
 */
class SearchKeyListener implements View.OnKeyListener {

	final MapActivity activity;

	SearchKeyListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {

		// Only Enter triggers the search; every other key falls through untouched.
		if (keyCode == KeyEvent.KEYCODE_ENTER) { // 修改回车键功能

			// The trimmed field text is stored on the activity first, because resetConfiguration reads
			// searchKeyword.
			activity.searchKeyword =  activity.addressInput.getText().toString().trim();
			activity.resetConfiguration();

		}

		// Returning false leaves the key event unconsumed, so the view still handles it normally.
		return false;
	}

}
