/*
 * Cancel click that closes the dialog before calling onCancel, so the callback runs with the
 * dialog already gone. A null callback is skipped.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class NoClassroomCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    NoClassroomCancelListener(Dialog dialog, ConfirmCallback callback) {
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
