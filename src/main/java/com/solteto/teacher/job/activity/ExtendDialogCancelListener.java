/*
 * Negative button of the timeout warning dialog: closes it, stops the submit countdown if one
 * exists and ends the correction screen through finishAndNotify.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 超时对话框：放弃。
 */
class ExtendDialogCancelListener implements DialogInterface.OnClickListener {

    final UpdateCorrectTimeoutTimer timeoutTimer;

    ExtendDialogCancelListener(UpdateCorrectTimeoutTimer timer) {
        this.timeoutTimer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Skips the cancel when no submit countdown was ever created.
        if (timeoutTimer.updateActivity.submitTimer != null) {
            timeoutTimer.updateActivity.submitTimer.cancel();
        }
        timeoutTimer.updateActivity.finishAndNotify();
    }
}
