package com.solteto.teacher.job;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the stored listener is never used.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    NoteClickListener listener;

    DismissDialogListener2(NoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
