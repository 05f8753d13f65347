/*
 * Handles a dialog button in OrderActivity. It only dismisses the dialog and does not read the
 * stored activity.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    DismissDialogListener(OrderActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
