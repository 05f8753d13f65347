/*
 * Toggles the live player's barrage overlay: one click hides the barrage view and the message
 * input row and shows the off icon, and the next click restores them.
 */
package com.solteto.teacher.liveplayer;

import android.view.View;

import com.solteto.teacher.school.R;

class BarrageToggleListener implements View.OnClickListener {
    final LivePlayerActivity activity;

    BarrageToggleListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.barrageVisible) {
            activity.barrageView.setVisibility(View.GONE);
            activity.barrageButton.setImageResource(R.drawable.barrage_off);
            activity.inputLayout.setVisibility(View.GONE);
        } else {
            activity.barrageView.setVisibility(View.VISIBLE);
            activity.barrageButton.setImageResource(R.drawable.barrage_on);
            activity.inputLayout.setVisibility(View.VISIBLE);
        }
        // The flag is flipped only after the branch, because the branch reads the old value to
        // decide which state to switch to.
        activity.barrageVisible = !activity.barrageVisible;
    }
}
