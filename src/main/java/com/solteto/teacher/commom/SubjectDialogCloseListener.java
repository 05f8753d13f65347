/*
 * Close click that only dismisses the dialog. The selector is not updated, so checks made since
 * the last confirm are not stored.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class SubjectDialogCloseListener implements View.OnClickListener {
    final Dialog dialog;

    SubjectDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
