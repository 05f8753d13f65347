/*
 * Calls the wrapped click listener and only then dismisses the dialog; an exception from that
 * listener leaves the dialog showing.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class DelCommonOkListener implements View.OnClickListener {
    final View.OnClickListener clickListener;
    final Dialog dialog;

    DelCommonOkListener(View.OnClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
        dialog.dismiss();
    }
}
