/*
 * Confirm click that dismisses the dialog first and then calls onOk when a callback was supplied.
 * A null callback just closes it.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class NoClassroomOkListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    NoClassroomOkListener(Dialog dialog, ConfirmCallback callback) {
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
