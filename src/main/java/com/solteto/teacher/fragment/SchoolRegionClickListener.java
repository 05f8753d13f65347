/*
 * Records the tapped region as selected and redraws the list so the highlight moves. It then
 * reports the fragment's level and the tapped position to its callback.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.AdapterView;

class SchoolRegionClickListener implements AdapterView.OnItemClickListener {

	final SchoolFragment fragment;

	SchoolRegionClickListener(SchoolFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.selectedLevel = position;
		fragment.adapter.notifyDataSetChanged();
		fragment.callback.select(fragment.level, position);
	}
}
