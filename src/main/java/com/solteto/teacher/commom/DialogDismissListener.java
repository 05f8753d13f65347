package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the dialog, with no callback.
 */
final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
