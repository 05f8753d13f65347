/*
 * Handles the button of the success dialog shown after the pay password is set. It only dismisses
 * the dialog.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
    final SetPayPasswordCallback outer;

    SuccessDialogListener(SetPayPasswordCallback setPayPasswordCallback) {
        outer = setPayPasswordCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
