/*
 * Dialog button handler for the payment screen that dismisses the dialog and, only when built with
 * finishOnConfirm true, also calls downWeike and closes the screen.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class ConditionalFinishListener implements DialogInterface.OnClickListener {
    final PayCollectionActivity activity;
    final boolean finishOnConfirm;

    ConditionalFinishListener(PayCollectionActivity activity, boolean finishOnConfirm) {
        this.activity = activity;
        this.finishOnConfirm = finishOnConfirm;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With false the same listener serves as a plain close button that keeps the screen open.
        if (finishOnConfirm) {
            activity.downWeike();
            activity.finish();
        }
    }
}
