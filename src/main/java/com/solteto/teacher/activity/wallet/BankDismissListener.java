/*
 * Dialog button listener that only dismisses its dialog. The click does not use the
 * MyBankAllActivity it holds.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class BankDismissListener implements DialogInterface.OnClickListener {
    final MyBankAllActivity activity;

    BankDismissListener(MyBankAllActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
