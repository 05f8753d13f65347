/*
 * Opens NotificParentActivity for the class and homework shown in ClassRoomStudentListActivity,
 * passing both ids as the "class_id" and "homework_id" extras.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.banjiguanlin.NotificParentActivity;

/**
 *[通知家长]
 *
 */

 class NotifyParentClickListener implements View.OnClickListener {
    final ClassRoomStudentListActivity activity;

    NotifyParentClickListener(ClassRoomStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The ids are read at tap time, so the activity's current values are the ones sent.
        Intent intent = new Intent(activity, NotificParentActivity.class);
        intent.putExtra("class_id", activity.classId);
        intent.putExtra("homework_id", activity.homeworkId);
        activity.startActivity(intent);
    }

}
