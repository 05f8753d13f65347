/*
 * Passes the click to the wrapped listener and then closes the dialog, so the dialog is still open
 * while that listener runs.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class DelDialogHlListener implements View.OnClickListener {
    final View.OnClickListener clickListener;
    final Dialog dialog;

    DelDialogHlListener(View.OnClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
        dialog.dismiss();
    }
}
