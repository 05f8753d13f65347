package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button that also clears DialogUtils.jpushDialogShown before calling onCancel.
 */
final class ResetFlagCancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    ResetFlagCancelClickListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Cleared before the callback, so onCancel may show the dialog again.
        DialogUtils.jpushDialogShown = false;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
