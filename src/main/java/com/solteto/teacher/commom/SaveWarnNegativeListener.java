/*
 * Negative button handler that calls onCancel first and then dismisses the dialog. The callback is
 * called unchecked, so it must not be null.
 */
package com.solteto.teacher.commom;

import android.content.DialogInterface;

final class SaveWarnNegativeListener implements DialogInterface.OnClickListener {
    final ConfirmCallback callback;

    SaveWarnNegativeListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
        dialog.dismiss();
    }
}
