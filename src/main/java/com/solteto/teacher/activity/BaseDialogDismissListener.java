/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the stored activity
 * reference is never read here.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class BaseDialogDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseDialogDismissListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
