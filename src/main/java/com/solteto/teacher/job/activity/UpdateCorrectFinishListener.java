/*
 * Dialog button handler that closes the dialog, resets the recording controls and then finishes
 * the activity, so the reset runs while the views still exist.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框，重置录音界面并退出。
 */
class UpdateCorrectFinishListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectFinishListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateActivity.resetRecordingUi();
        updateActivity.finish();
    }
}
