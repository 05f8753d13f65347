/*
 * Records the tapped subject index as the filter and enables the confirm button, but only after a
 * grade has been chosen.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.DialogUtils;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	final GradeAndSubjectFragment fragment;

	SubjectItemClickListener(GradeAndSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// With no grade (code -1), it shows a toast and unselects the tapped view, leaving the
		// filter unchanged.
		if (fragment.selectedGrade == -1) {
			DialogUtils.showToastAtCenter(fragment.getActivity(), "请先选择年级");
			view.setSelected(false);
		} else {
			fragment.okButton.setClickable(true);
			fragment.selectedFilter = position;
		}
	}
}
