/*
 * Click listener whose only action is to reset the activity's recording state through
 * resetRecordingState.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final HomeworkCorrectingActivity activity;

    SubmitClickListener(HomeworkCorrectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetRecordingState();
    }
}
