/*
 * Handles the single confirm button of BuyClassCallback's failure dialog. It only dismisses the
 * dialog and does not use the stored callback.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BuyClassCallback outer;

    ConfirmDialogListener(BuyClassCallback buyClassCallback) {
        outer = buyClassCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
