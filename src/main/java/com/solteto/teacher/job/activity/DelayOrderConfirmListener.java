/*
 * Confirm-dialog button handler that dismisses the dialog and asks HomeworkApi to delay the
 * current homework order. DelayOrderConfirmCallback then applies the granted delay to the timer's
 * activity.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

import com.solteto.teacher.job.HomeworkApi;

class DelayOrderConfirmListener implements DialogInterface.OnClickListener {
    final ReviewTimeoutTimer timer;

    DelayOrderConfirmListener(ReviewTimeoutTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        HomeworkApi.delayUpHomeWorkOrder(this.timer.activity.job.getId(), new DelayOrderConfirmCallback(this, this.timer.activity));
    }
}
