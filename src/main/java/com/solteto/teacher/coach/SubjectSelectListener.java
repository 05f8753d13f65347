/*
 * Confirms the homework subject choice: shows the picked names, saves the joined grade ids onto
 * the application info, and sets homework as chosen without toggling it.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.school.R;

class SubjectSelectListener implements View.OnClickListener {
    final ApplyCoachctivity activity;

    SubjectSelectListener(ApplyCoachctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.homeworkSubjectView.setText(activity.homeworkSubjects.getSubjectNames());
        // applyInfo.getInfo() must be non-null here, or this line throws.
        activity.applyInfo.getInfo().setHomework_grade_id(activity.homeworkSubjects.getGradeidsNet());
        activity.hasHomework = true;
        activity.homeworkIv.setImageResource(R.drawable.ic_class_room_sudents_selected);
    }
}
