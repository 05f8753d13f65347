/*
 * Positive button of the dialog shown when the correction countdown ends: closes it and requests
 * an extension for the current homework id, passing itself to FinishDelayCallback, which reaches
 * the activity through this listener's timer.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

import com.solteto.teacher.job.HomeworkApi;

/**
 * 完成时对话框：继续批改。
 */
class FinishDialogContinueListener implements DialogInterface.OnClickListener {

    final UpdateCorrectTimeoutTimer timeoutTimer;

    FinishDialogContinueListener(UpdateCorrectTimeoutTimer timer) {
        this.timeoutTimer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HomeworkApi.delayUpHomeWorkOrder(
                timeoutTimer.updateActivity.jobDetails.getResults().getHomework_id(),
                new FinishDelayCallback(this, timeoutTimer.updateActivity));
    }
}
