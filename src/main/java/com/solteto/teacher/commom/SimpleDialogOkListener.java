package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Same behavior as DialogOkListener: close the dialog, then call onOk if set.
 */
final class SimpleDialogOkListener implements View.OnClickListener {
    final Dialog	dialog;
    final ConfirmCallback	listener;

    SimpleDialogOkListener(Dialog dialog, ConfirmCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (listener != null) {
            listener.onOk();
        }
    }

}
