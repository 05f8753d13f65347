/*
 * Starts the add-class screen from the class list.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

class ClassRoomAddClickListener implements View.OnClickListener {
    final ClassRoomActivity activity;

    ClassRoomAddClickListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddClassActivity.class);
        // Request code 11 is the code the activity will see in onActivityResult when the add-class
        // screen returns.
        activity.startActivityForResult(intent, 11);
    }
}
