/*
 * Opens the preview screen for the paper bound to a list row.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.model.json.bean.Paper;

class PaperListPreviewClickListener implements android.view.View.OnClickListener {

	final PaperListAdapter adapter;
	final Paper paper;

	PaperListPreviewClickListener(PaperListAdapter adapter, Paper paper) {
		this.adapter = adapter;
		this.paper = paper;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(),
				PagerPriviewActivity.class);
		// The value from getZf is passed under "ScoreSet" and the paper id under "PagerId", which
		// the preview screen reads back by these keys.
		intent.putExtra("ScoreSet", paper.getZf());
		intent.putExtra("PagerId", paper.getId());
		adapter.fragment.startActivity(intent);
	}

}
