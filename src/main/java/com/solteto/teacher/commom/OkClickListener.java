package com.solteto.teacher.commom;

import android.content.DialogInterface;

/**
 * Dialog button that calls onOk. The callback must be non-null.
 */
final class OkClickListener implements DialogInterface.OnClickListener {
    final ConfirmCallback callback;

    OkClickListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing here dismisses the dialog.
        callback.onOk();
    }
}
