/*
 * Dialog button listener that only dismisses the dialog. The click does not touch the
 * AddBankCardActivity it holds.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final AddBankCardActivity activity;

    DismissListener(AddBankCardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
