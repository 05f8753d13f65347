/*
 * Dismisses the dialog, then calls onOk on the callback if there is one; a null callback leaves
 * only the dismiss.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class CommonOneOkListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmCallback callback;

    CommonOneOkListener(Dialog dialog, ConfirmCallback callback) {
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
