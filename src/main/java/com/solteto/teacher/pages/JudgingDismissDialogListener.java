/*
 * Dialog button listener for JudgingCardActivity whose click only closes the dialog it belongs to.
 */
package com.solteto.teacher.pages;

import android.content.DialogInterface;

class JudgingDismissDialogListener implements DialogInterface.OnClickListener {
    final JudgingCardActivity activity;

    JudgingDismissDialogListener(JudgingCardActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
