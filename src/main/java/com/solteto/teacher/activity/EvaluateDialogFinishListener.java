/*
 * Dialog button listener that finishes the whole evaluation screen rather than just closing the
 * dialog.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class EvaluateDialogFinishListener implements DialogInterface.OnClickListener {
    final EvaluateToMeActivity activity;

    EvaluateDialogFinishListener(EvaluateToMeActivity evaluateToMeActivity) {
        activity = evaluateToMeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
