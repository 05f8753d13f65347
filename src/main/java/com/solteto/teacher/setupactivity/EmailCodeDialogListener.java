/*
 * Button listener for the alert built after an email code is sent. Clicking closes the dialog it
 * came from; the parent callback is only held as a field.
 */
package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;

/**
 * Posted in {@link SendEmailCodeCallback#onSuccess(String)}
 */

class EmailCodeDialogListener implements DialogInterface.OnClickListener {

    final SendEmailCodeCallback parent;

    EmailCodeDialogListener(SendEmailCodeCallback parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
