/*
 * Closes the dialog before telling the listener of the cancel through onCancel; with a null
 * listener, only the dismiss happens.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class CommonCancelListener implements View.OnClickListener {
    final Dialog	dialog;
    final ConfirmCallback listener;

    CommonCancelListener(Dialog dialog, ConfirmCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }
}
