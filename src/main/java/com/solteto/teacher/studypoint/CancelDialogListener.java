/*
 * Handles the cancel button of the recharge prompt in BuyClassCallback. It only dismisses the
 * dialog and never reads the stored callback.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BuyClassCallback outer;

    CancelDialogListener(BuyClassCallback buyClassCallback) {
        outer = buyClassCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
