/*
 * List-based grade picker. It maps the tapped grade row to a grade code, shows or hides the
 * subject grid, and reloads the subject names to match before refreshing the adapter.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.PrimarySubjects;

class GradeItemClickListener implements AdapterView.OnItemClickListener {

	final GradeAndSubjectFragment fragment;

	GradeItemClickListener(GradeAndSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// Row 0 also resets the subject filter to 0 and checks the grid's first item, so a later
		// confirm reads subject index 0.
		if (position == 0) {
			// 选择不限时隐藏科目列表并选中第一项
			fragment.subjectGridView.setVisibility(View.INVISIBLE);
			fragment.subjectGridView.setSelection(0);
			fragment.subjectGridView.setItemChecked(0, true);
			fragment.selectedFilter = 0;
		} else {
			// 显示科目列表
			fragment.subjectGridView.setVisibility(View.VISIBLE);
		}
		fragment.selectedSubject = position;
		// Rows map to grade codes: row 1 gives 2, row 2 gives 1, and rows 0 and 3 keep their own
		// number. Any other row also keeps its position as the code.
		fragment.selectedGrade = position;
		if (position == 1) {
			fragment.selectedGrade = 2;
		}
		if (position == 2) {
			fragment.selectedGrade = 1;
		}
		if (position == 3) {
			fragment.selectedGrade = 3;
		}
		fragment.subjectNames.clear();
		// Code 3 uses the fixed primary subject list; every other code uses the names loaded from
		// data.
		if (fragment.selectedGrade == 3) {
			// 选择小学，科目名称选小学类型的
			fragment.subjectNames.addAll(PrimarySubjects.getXiaoXueSubjectNames());
		} else {
			// 选择其他，设置为科目名称
			fragment.subjectNames.addAll(fragment.subjectNamesFromData);
		}
		fragment.subjectAdapter.notifyDataSetChanged();
	}
}
