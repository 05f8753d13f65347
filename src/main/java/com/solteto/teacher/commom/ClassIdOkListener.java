/*
 * Runs the wrapped click listener first and then closes the dialog; if that listener throws, the
 * dialog stays open.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class ClassIdOkListener implements View.OnClickListener {
    final View.OnClickListener clickListener;
    final Dialog dialog;

    ClassIdOkListener(View.OnClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
        dialog.dismiss();
    }
}
