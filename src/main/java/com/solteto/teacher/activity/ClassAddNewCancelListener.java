/*
 * Dialog button handler that closes the class-creation screen and then dismisses the dialog that
 * triggered it.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class ClassAddNewCancelListener implements DialogInterface.OnClickListener {
    final ClassAddNewActivity activity;

    ClassAddNewCancelListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
