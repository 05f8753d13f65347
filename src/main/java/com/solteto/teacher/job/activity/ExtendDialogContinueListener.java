/*
 * Positive button of the timeout warning dialog: closes it and asks the server to extend the order
 * for the current homework id, handing itself to ExtendDelayCallback, which reaches the activity
 * through this listener's timer.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

import com.solteto.teacher.job.HomeworkApi;

/**
 * 超时对话框：继续批改。
 */
class ExtendDialogContinueListener implements DialogInterface.OnClickListener {

    final UpdateCorrectTimeoutTimer timeoutTimer;

    ExtendDialogContinueListener(UpdateCorrectTimeoutTimer timer) {
        this.timeoutTimer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HomeworkApi.delayUpHomeWorkOrder(
                timeoutTimer.updateActivity.jobDetails.getResults().getHomework_id(),
                new ExtendDelayCallback(this, timeoutTimer.updateActivity));
    }
}
