/*
 * Updates the grade choice when a grade radio button is checked. It rebuilds the subject name list
 * for that grade and refreshes the subject grid's adapter.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.solteto.teacher.commom.PrimarySubjects;
import com.solteto.teacher.school.R;

class GradeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final GradeAndSubjectFragment fragment;

	GradeCheckedChangeListener(GradeAndSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Every case starts from a visible grid holding the subjects loaded from data; each case
		// then overrides only what differs.
		fragment.subjectGridView.setVisibility(View.VISIBLE);
		fragment.subjectNames.clear();
		fragment.subjectNames.addAll(fragment.subjectNamesFromData);
		switch (checkedId) {
			// The unrestricted choice hides the grid and resets both the grade code and the
			// subject filter to 0.
			case R.id.radio_buxian:
				fragment.subjectGridView.setVisibility(View.INVISIBLE);
				fragment.selectedFilter = 0;
				fragment.selectedGrade = 0;
				break;
			// small_school uses grade code 3 with the fixed PrimarySubjects list. mid_school uses
			// code 1 and high_school uses code 2, and both keep the data list.
			case R.id.small_school:
				fragment.selectedGrade = 3;
				fragment.subjectNames.clear();
				fragment.subjectNames.addAll(PrimarySubjects.getXiaoXueSubjectNames());
				break;
			case R.id.mid_school:
				fragment.selectedGrade = 1;
				break;
			case R.id.high_school:
				fragment.selectedGrade = 2;
				break;
			default:
				break;
		}
		fragment.subjectAdapter.notifyDataSetChanged();
	}

}
