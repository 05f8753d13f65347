/*
 * Click handler that drops the current correction result, hides the correct button and clears the
 * static isShowingHomework flag. It also finishes the open HomeworkCorrectingActivity when its
 * static INSTANCE is set.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;

class HomeworkInfoResetClickListener implements View.OnClickListener {
    final HomeworkInfoActivity activity;

    HomeworkInfoResetClickListener(HomeworkInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.correctResult ="";
        activity.correctButton.setVisibility(View.GONE);
        HomeworkInfoActivity.isShowingHomework = false;
        if (HomeworkCorrectingActivity.INSTANCE != null) {
            HomeworkCorrectingActivity.INSTANCE.finish();
        }
    }
}
