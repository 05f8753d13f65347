package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;

/**
 * Cancel button of the remarks dialog: closes it and keeps the remarks as they were.
 */
class TextInputDialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Held, but not read in onClick.
     */
    final TeachTimeSetUpActivity activity;

    TextInputDialogCancelListener(TeachTimeSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing alone leaves the remarks as they were.
        dialog.dismiss();
    }
}
