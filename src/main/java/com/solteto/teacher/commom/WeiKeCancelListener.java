/*
 * Cancel click that only dismisses the dialog it was given; no callback is told.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class WeiKeCancelListener implements View.OnClickListener {
    final Dialog dialog;

    WeiKeCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
