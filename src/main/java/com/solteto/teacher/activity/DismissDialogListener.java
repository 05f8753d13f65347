/*
 * OK-button listener for the "code sent" alert built in SendVerifyCodeCallback; it only dismisses
 * the dialog and never reads its parent.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SendVerifyCodeCallback parent;

    DismissDialogListener(SendVerifyCodeCallback sendVerifyCodeCallback) {
        parent = sendVerifyCodeCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
