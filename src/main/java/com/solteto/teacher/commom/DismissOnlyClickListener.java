/*
 * Click listener that only dismisses the dialog it was built with, whatever view was clicked.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class DismissOnlyClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnlyClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
