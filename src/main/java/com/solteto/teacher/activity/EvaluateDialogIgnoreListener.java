/*
 * Dialog button listener whose click does nothing, leaving the evaluation screen open.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class EvaluateDialogIgnoreListener implements DialogInterface.OnClickListener {
    final EvaluateToMeActivity activity;

    EvaluateDialogIgnoreListener(EvaluateToMeActivity evaluateToMeActivity) {
        activity = evaluateToMeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
