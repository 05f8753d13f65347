/*
 * Dialog button handler whose only effect is to dismiss the dialog it belongs to, leaving activity
 * state untouched.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 通用取消监听。
 */
class UpdateCorrectCancelListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectCancelListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
