/*
 * Dialog button listener that closes the AlertDialog passed to its constructor, not the
 * DialogInterface handed to onClick.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dismiss dialog.
 */

class AlertDialogDismissListener implements DialogInterface.OnClickListener {

    final ChangeTelNumActivity activity;
    final AlertDialog dialog;

    AlertDialogDismissListener(ChangeTelNumActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
