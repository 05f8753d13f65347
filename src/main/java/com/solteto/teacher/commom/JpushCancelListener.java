package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button that also clears DialogUtils.hasJpushDia before calling onCancel.
 */
final class JpushCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    JpushCancelListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    /**
     * The dialog is dismissed before the flag is cleared. The flag is reset even when the callback
     * is null, so a missing callback cannot leave it set.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogUtils.hasJpushDia = false;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
