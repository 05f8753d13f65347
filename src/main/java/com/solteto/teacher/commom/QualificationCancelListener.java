/*
 * Cancel click: dismisses first, then reports onCancel only when a callback exists, so a null
 * callback simply closes the dialog without notification.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class QualificationCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    QualificationCancelListener(Dialog dialog, ConfirmCallback callback) {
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
