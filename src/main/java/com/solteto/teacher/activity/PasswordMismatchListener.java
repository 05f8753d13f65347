/*
 * OK button of the mismatched-passwords dialog in wallet password setup; it only dismisses the
 * dialog and does not reopen the password dialogs.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class PasswordMismatchListener implements DialogInterface.OnClickListener {
    final WalletPasswordConfirmCallback parent;

    PasswordMismatchListener(WalletPasswordConfirmCallback parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
