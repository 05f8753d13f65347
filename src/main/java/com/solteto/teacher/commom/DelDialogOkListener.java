/*
 * Passes the click to the wrapped listener first and dismisses the dialog afterwards, so the
 * wrapped listener runs while the dialog is still showing.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class DelDialogOkListener implements View.OnClickListener {
    final View.OnClickListener clickListener;
    final Dialog dialog;

    DelDialogOkListener(View.OnClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
        dialog.dismiss();
    }
}
