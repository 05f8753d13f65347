/*
 * Confirms the grade and subject choice. It resolves the subject ID and display name from the
 * grade code and subject index, then posts them as a SubjectInfo on the shared event bus.
 */
package com.solteto.teacher.fragment;

import android.view.View;

import com.solteto.teacher.bean.SubjectInfo;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.commom.PrimarySubjects;
import com.solteto.teacher.utils.BusHolder;

class SubjectConfirmClickListener implements View.OnClickListener {

	final GradeAndSubjectFragment fragment;

	SubjectConfirmClickListener(GradeAndSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Grade code -1 means no grade was picked, so only a toast is shown and nothing is posted.
		if (fragment.selectedGrade == -1) {
			DialogUtils.showToastAtCenter(fragment.getActivity(), "请选择年级");
		} else {
			String subID = "";
			String subName;
			// Code 0 posts an empty ID with the unrestricted label.
			if (fragment.selectedGrade == 0) {
				subName = "不限";
			} else {
				// Code 3 takes both the name and the ID from the fixed primary lists at the same
				// filter index and prefixes the name.
				if (fragment.selectedGrade == 3) {
					subName = "小学"
							+ PrimarySubjects.getXiaoXueSubjectNames().get(
									fragment.selectedFilter);
					subID = PrimarySubjects.getXiaoXueSubjectIDs().get(
							fragment.selectedFilter);
				} else {
					// Codes 1 and 2 index subjectGroups at the code minus one. For example, code 2
					// with filter 4 reads group 1, item 4.
					subID = fragment.subjectGroups
							.get(fragment.selectedGrade - 1).getContent()
							.get(fragment.selectedFilter).getID();
					subName = fragment.subjectGroups
							.get(fragment.selectedGrade - 1).getContent()
							.get(fragment.selectedFilter).getSubject();
				}
			}

			BusHolder.getBusInstance().post(
					new SubjectInfo(subID, subName, ""));
		}
	}
}
