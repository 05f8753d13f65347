/*
 * Closes the dialog showing the enlarged image on click, and nothing else runs.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class BigImgCloseListener implements View.OnClickListener {
    final Dialog dialog;

    BigImgCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
