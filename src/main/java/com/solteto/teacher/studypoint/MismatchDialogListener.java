/*
 * Handles the button of the mismatch dialog shown when the two pay-password entries differ. It
 * only dismisses the dialog.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class MismatchDialogListener implements DialogInterface.OnClickListener {
    final SecondPasswordInputListener outer;

    MismatchDialogListener(SecondPasswordInputListener secondPasswordInputListener) {
        outer = secondPasswordInputListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
