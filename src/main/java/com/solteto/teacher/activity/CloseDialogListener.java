/*
 * Dismisses the success dialog shown once the wallet payment password has been saved; the payment
 * screen stays open.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final SetPayPassCallback parent;

    CloseDialogListener(SetPayPassCallback parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
