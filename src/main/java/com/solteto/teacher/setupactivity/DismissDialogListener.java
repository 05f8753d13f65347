/*
 * Dialog button listener for the teach-time setup screen that closes whichever dialog was clicked.
 */
package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;

/**
 * Listener for dismiss dialog.
 */

class DismissDialogListener implements DialogInterface.OnClickListener {

    final TeachTimeSetUpActivity activity;

    DismissDialogListener(TeachTimeSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
