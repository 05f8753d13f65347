package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 选择中学科目
 */
class ResetSubjectsSecondListener implements View.OnClickListener {

	final SelectGradeSubjectFragment fragment;

	ResetSubjectsSecondListener(SelectGradeSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.allSubjects.clear();
		fragment.allSubjects.addAll(fragment.middleSchoolSubjects);
		fragment.adapter.notifyDataSetChanged();
		// Selects the first middle school subject by default, if there is one.
		if (!fragment.allSubjects.isEmpty()) {
			fragment.selectedItem = fragment.allSubjects.get(0);
		}
		fragment.subjectGridView.setItemChecked(0, true);
	}
	
}
