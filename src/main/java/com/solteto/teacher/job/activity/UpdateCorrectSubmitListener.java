/*
 * Confirm button of the submit dialog: shows the progress dialog, blocks the left radio button,
 * schedules SubmitResetRunnable to undo both after retryDelayMs, and posts a FlagBean on the event
 * bus for a subscriber to act on.
 */
package com.solteto.teacher.job.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.solteto.teacher.job.bean.FlagBean;
import com.solteto.teacher.utils.BusHolder;

/**
 * 批改确认提交。
 */
class UpdateCorrectSubmitListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectSubmitListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (updateActivity.progressDialog == null) {
            updateActivity.progressDialog = new ProgressDialog(updateActivity);
        }
        updateActivity.progressDialog.setMessage("正在提交作业批改...");
        updateActivity.progressDialog.setCanceledOnTouchOutside(false);
        updateActivity.progressDialog.show();
        updateActivity.leftRadioButton.setClickable(false);
        // Posting on the button's handler runs the reset on the UI thread after the delay, whether
        // or not any reply has arrived.
        updateActivity.leftRadioButton.postDelayed(new SubmitResetRunnable(this), updateActivity.retryDelayMs);
        BusHolder.getBusInstance().post(new FlagBean());
    }
}
