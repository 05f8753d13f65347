/*
 * Dialog button listener that only dismisses the dialog it was clicked on, whichever button was
 * pressed.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeworkCorrectingActivity activity;

    DismissDialogListener(HomeworkCorrectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
