/*
 * Confirm click that dismisses its dialog and resets the static DialogUtils.hasJpushDia flag even
 * when no callback exists, then calls onOk only if a callback was given.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button that also clears DialogUtils.hasJpushDia before calling onOk.
 */
final class JpushOkListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    JpushOkListener(Dialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogUtils.hasJpushDia = false;
        if (callback != null) {
            callback.onOk();
        }
    }
}
