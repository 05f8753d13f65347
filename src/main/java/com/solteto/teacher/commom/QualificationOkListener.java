/*
 * Confirm click: closes the dialog, then calls onOk if a callback was given. When the callback is
 * null, dismissal is the only effect.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class QualificationOkListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    QualificationOkListener(Dialog dialog, ConfirmCallback callback) {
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
