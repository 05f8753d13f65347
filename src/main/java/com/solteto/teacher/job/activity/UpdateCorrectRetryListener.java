/*
 * Dialog button handler that closes the dialog and then calls connectPen on the activity to try
 * the pen connection again.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框并重新连接。
 */
class UpdateCorrectRetryListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectRetryListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateActivity.connectPen();
    }
}
