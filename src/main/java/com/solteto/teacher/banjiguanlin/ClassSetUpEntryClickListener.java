/*
 * Opens ClassSetUpActiviry for the current class bean. Request code 3 lets the host's
 * onActivityResult recognise the returned classRoomBean, which the settings screen sends back
 * after saving or disbanding.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

class ClassSetUpEntryClickListener implements View.OnClickListener {
    final ClassroomJobAndStudentlistActivity activity;

    ClassSetUpEntryClickListener(ClassroomJobAndStudentlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ClassSetUpActiviry.class);
        intent.putExtra("classRoomBean", activity. classRoomBean);
        activity.startActivityForResult(intent, 3);
    }
}
