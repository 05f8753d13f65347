/*
 * Closes the dialog and then calls onOk on the callback when one is given; a null callback only
 * closes the dialog.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class CoachDialogOkListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    CoachDialogOkListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onOk();
        }
    }
}
