/*
 * Negative button of the dialog shown when the correction countdown ends: closes it, stops the
 * submit countdown if present and leaves the screen through finishAndNotify.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 完成时对话框：放弃。
 */
class FinishDialogCancelListener implements DialogInterface.OnClickListener {

    final UpdateCorrectTimeoutTimer timeoutTimer;

    FinishDialogCancelListener(UpdateCorrectTimeoutTimer timer) {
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
