/*
 * Flips the activity's hasHomework flag on each click. When it turns on, the icon shows as
 * selected and the homework chooser opens; when it turns off, only the icon reverts.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.school.R;

class PzyToggleListener implements View.OnClickListener {
    final ApplyCoachctivity activity;

    PzyToggleListener(ApplyCoachctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasHomework = !activity.hasHomework;
        if (activity.hasHomework) {
            activity.homeworkIv.setImageResource(R.drawable.ic_class_room_sudents_selected);
            activity.showPzyChoose();
        } else {
            activity.homeworkIv.setImageResource(R.drawable.ic_class_room_sudents_normal);
        }
    }
}
