/*
 * Flips the activity's one-to-one flag on each click and swaps the icon to match. The one-to-one
 * chooser opens only when the flag turns on; turning it off changes just the icon.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.school.R;

class OtoToggleListener implements View.OnClickListener {
    final ApplyCoachctivity activity;

    OtoToggleListener(ApplyCoachctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasOneToOne = !activity.hasOneToOne;
        if (activity.hasOneToOne) {
            activity.oneToOneIv.setImageResource(R.drawable.ic_class_room_sudents_selected);
            activity.showOTOChoose();
        } else {
            activity.oneToOneIv.setImageResource(R.drawable.ic_class_room_sudents_normal);
        }
    }
}
