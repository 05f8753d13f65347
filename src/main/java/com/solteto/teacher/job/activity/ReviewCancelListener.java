/*
 * Negative button of the first timeout prompt. It dismisses the dialog, cancels the activity's tip
 * timer if one exists, then exits the activity.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class ReviewCancelListener implements DialogInterface.OnClickListener {
    final ReviewTimeoutTimer parent;

    ReviewCancelListener(ReviewTimeoutTimer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (parent.activity.tipTimer != null) {
            parent.activity.tipTimer.cancel();
        }

        parent.activity.exitActivity();
    }
}
