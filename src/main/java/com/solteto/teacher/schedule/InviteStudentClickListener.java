/*
 * On a click, opens the invite-student screen from the appointment-course activity it holds, which
 * serves as both the intent's context and the caller of startActivity.
 */
package com.solteto.teacher.schedule;

import android.content.Intent;
import android.view.View;

class InviteStudentClickListener implements  View.OnClickListener{
    final InitiateAppointmentCourseActivity activity;

    InviteStudentClickListener(InitiateAppointmentCourseActivity initiateAppointmentCourseActivity) {
        activity = initiateAppointmentCourseActivity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InviteStudentActivity.class);
        activity.startActivity(intent);
    }
}
