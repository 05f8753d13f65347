package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Same behavior as CommonOkListener: close the dialog, then call onOk if set.
 */
final class NoStudentOkListener implements View.OnClickListener {
    final Dialog	dialog;
    final ConfirmCallback	listener;

    NoStudentOkListener(Dialog dialog, ConfirmCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback, so onOk runs with this dialog already closed.
        dialog.dismiss();

        if (listener != null) {
            listener.onOk();
        }
    }

}
