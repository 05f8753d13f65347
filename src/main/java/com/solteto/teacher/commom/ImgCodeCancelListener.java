/*
 * Dismisses the dialog first, then calls onCancel on the callback when one is given. With a null
 * callback the click only closes the dialog.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class ImgCodeCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final InputCallback callback;

    ImgCodeCancelListener(Dialog dialog, InputCallback callback) {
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
