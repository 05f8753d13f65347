/*
 * Runs when a suggestion is picked: copies the address field's trimmed text into the activity's
 * search keyword, then calls resetConfiguration. The clicked position and id are ignored.
 */
package com.solteto.teacher.activity.map;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final MapActivity activity;

	SearchItemClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		activity.searchKeyword = activity.addressInput.getText().toString().trim();

		activity.resetConfiguration();

	}
}
