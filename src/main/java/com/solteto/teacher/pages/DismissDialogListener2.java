package com.solteto.teacher.pages;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the activity reference is unused here.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final JudgingCardActivity activity;

    DismissDialogListener2(JudgingCardActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
