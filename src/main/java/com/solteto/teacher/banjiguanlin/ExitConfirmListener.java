/*
 * Dialog button handler that dismisses the dialog and then finishes ClassSetUpActiviry, leaving
 * edits unsaved and calling no setResult here.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ClassSetUpActiviry activity;

    ExitConfirmListener(ClassSetUpActiviry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
