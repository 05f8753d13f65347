/*
 * Click handler for the class settings screen: while the activity's editing flag is set it calls
 * resetConfiguration, otherwise it calls save.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class ClassRoomSetClickListener implements View.OnClickListener {
    final ClassRoomSetActivity activity;

    ClassRoomSetClickListener(ClassRoomSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editing) {
            activity.resetConfiguration();
        } else {
            activity.save();
        }
    }
}
