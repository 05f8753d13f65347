/*
 * Click handler for a paper row's assign-homework button that opens the homework-arranging screen
 * with that row's paper as a serialized extra.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class HomeWorkClickListener implements android.view.View.OnClickListener {
	final int position;
	final PaperListAdapter adapter;

	HomeWorkClickListener(PaperListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.fragment.getActivity(),
				ArrangeHomeWorkActivity.class);
		// The paper is looked up by index at click time, so the list must not have shifted since
		// the row was bound.
		intent.putExtra("page", (Serializable) this.adapter.fragment.papers
				.get(position));
		adapter.fragment.startActivity(intent);
	}

}
