/*
 * Applies the one-to-one subject dialog's result: it shows the chosen names, writes the selector's
 * grade ids back into applyInfo so that showOTOChoose restores them, and marks the mode as
 * selected.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.school.R;

class SubjectChooseListener implements View.OnClickListener {
	final ApplyCoachctivity activity;
	SubjectChooseListener(ApplyCoachctivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.oneToOneSubjectView.setText(activity.oneToOneSubjects.getSubjectNames());
		activity.applyInfo.getInfo().setGrade_id(activity.oneToOneSubjects.getGradeidsNet());
		activity.hasOneToOne = true;
		activity.oneToOneIv
				.setImageResource(R.drawable.ic_class_room_sudents_selected);
	}
}
