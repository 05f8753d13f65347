/*
 * Click handler for a row's download button that opens the share view for the fragment's activity,
 * independent of any particular paper.
 */
package com.solteto.teacher.pages;

import android.view.View;

import com.umeng.ShareUtils;

class PaperListShareClickListener implements android.view.View.OnClickListener {
	final PaperListAdapter adapter;

	PaperListShareClickListener(PaperListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.shareView(adapter.fragment.getActivity());
	}

}
