/*
 * Same steps as SaveInfoConfirmListener: it dismisses the dialog first, then calls saveInfo on
 * ClassSetUpActiviry to send the class settings.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.DialogInterface;

class SaveInfoDialogListener implements DialogInterface.OnClickListener {
    final ClassSetUpActiviry activity;

    SaveInfoDialogListener(ClassSetUpActiviry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity. saveInfo();
    }
}
