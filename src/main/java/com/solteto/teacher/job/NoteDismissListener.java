package com.solteto.teacher.job;

import android.content.DialogInterface;

/**
 * Positive-button handler for the student-note dialog that dismisses the dialog it belongs to.
 */
class NoteDismissListener implements DialogInterface.OnClickListener {
    NoteClickListener listener;

    NoteDismissListener(NoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
