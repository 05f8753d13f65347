package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Same behavior as CommonCancelListener: close the dialog, then call onCancel if set.
 */
final class NoStudentCancelListener implements View.OnClickListener {
    final Dialog	dialog;
    final ConfirmCallback	listener;

    NoStudentCancelListener(Dialog dialog, ConfirmCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Closes first, so onCancel runs after dismissal. The dialog field must be non-null or
        // this throws.
        dialog.dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }
}
