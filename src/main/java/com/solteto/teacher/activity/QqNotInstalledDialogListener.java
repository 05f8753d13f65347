package com.solteto.teacher.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog showing the support QQ number when QQ is not installed.
 */
class QqNotInstalledDialogListener implements DialogInterface.OnClickListener {

    final CustomerServiceActivity activity;

    QqNotInstalledDialogListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog the same way, since which is not read.
        dialog.dismiss();
    }
}
