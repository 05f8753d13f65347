/*
 * Dialog button handler that closes its dialog and nothing more; the activity passed in is kept
 * only as a field.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框。
 */
class UpdateCorrectDismissListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectDismissListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
