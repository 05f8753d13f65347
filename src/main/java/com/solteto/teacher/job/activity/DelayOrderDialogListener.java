/*
 * Dialog button handler that dismisses the dialog and sends a delay request for the activity's
 * homework order. The reply is handled by DelayOrderCallback, which restarts the tip timer.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

import com.solteto.teacher.job.HomeworkApi;

class DelayOrderDialogListener implements DialogInterface.OnClickListener {
    final ReviewTimeoutTimer timer;

    DelayOrderDialogListener(ReviewTimeoutTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        HomeworkApi.delayUpHomeWorkOrder(this.timer.activity.job.getId(), new DelayOrderCallback(this, this.timer.activity));
    }
}
