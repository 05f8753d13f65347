/*
 * Swaps the subject grid to the high school list and refreshes the adapter. The first subject then
 * becomes both the selected item and the checked cell.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 选择高中科目
 */
class ResetSubjectsFirstListener implements View.OnClickListener {

	final SelectGradeSubjectFragment fragment;

	ResetSubjectsFirstListener(SelectGradeSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.allSubjects.clear();
		fragment.allSubjects.addAll(fragment.highSchoolSubjects);
		fragment.adapter.notifyDataSetChanged();
		// Requires highSchoolSubjects to be non-empty, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		fragment.selectedItem = fragment.allSubjects.get(0);
		fragment.subjectGridView.setItemChecked(0, true);
	}
	
}
