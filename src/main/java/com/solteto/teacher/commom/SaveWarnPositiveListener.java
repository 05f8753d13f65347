/*
 * Positive button handler that only calls onOk on a non-null callback. It does not dismiss the
 * dialog itself.
 */
package com.solteto.teacher.commom;

import android.content.DialogInterface;

final class SaveWarnPositiveListener implements DialogInterface.OnClickListener {
    final ConfirmCallback callback;

    SaveWarnPositiveListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onOk();
    }
}
