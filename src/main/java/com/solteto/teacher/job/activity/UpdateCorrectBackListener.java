/*
 * Click handler that hands all work to the activity's resetRecordingUi, so any view it is attached
 * to resets the recording controls.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

/**
 * 点击时重置录音界面。
 */
class UpdateCorrectBackListener implements View.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectBackListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        updateActivity.resetRecordingUi();
    }
}
