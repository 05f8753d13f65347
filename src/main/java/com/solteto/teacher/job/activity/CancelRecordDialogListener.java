/*
 * Dialog button handler, reached through a review-timeout timer, that dismisses the dialog and
 * then exits the timer's activity.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class CancelRecordDialogListener implements DialogInterface.OnClickListener {
    final ReviewTimeoutTimer timer;

    CancelRecordDialogListener(ReviewTimeoutTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The tip timer is cancelled only when it has been created.
        if(this.timer.activity.tipTimer != null) {
            this.timer.activity.tipTimer.cancel();
        }
        this.timer.activity.exitActivity();
    }
}
