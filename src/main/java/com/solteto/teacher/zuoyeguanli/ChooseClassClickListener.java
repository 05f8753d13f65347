/*
 * Opens ClassRoomActivity from SetUpObjectActivity for a result, so the chosen class comes back to
 * that activity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.banjiguanlin.ClassRoomActivity;

class ChooseClassClickListener implements View.OnClickListener {
    final SetUpObjectActivity activity;

    ChooseClassClickListener(SetUpObjectActivity setUpObjectActivity) {
        activity = setUpObjectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ClassRoomActivity.class);
        // 11 is the request code that the activity's onActivityResult must match.
        activity.startActivityForResult(intent, 11);

    }
}
