/*
 * Dialog button handler that dismisses the dialog before calling saveInfo on ClassSetUpActiviry,
 * so saving starts only after the dialog is gone.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.DialogInterface;

class SaveInfoConfirmListener implements DialogInterface.OnClickListener {
    final ClassSetUpActiviry activity;

    SaveInfoConfirmListener(ClassSetUpActiviry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.saveInfo();
    }
}
