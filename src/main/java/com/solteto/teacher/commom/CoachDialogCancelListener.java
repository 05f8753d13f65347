/*
 * Closes the dialog first and then calls onCancel on the callback; a null callback means the click
 * only closes the dialog.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class CoachDialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    CoachDialogCancelListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
