/*
 * Button handler for ReLoginCallback's busy-system dialog: it dismisses the dialog and closes the
 * opening activity without retrying the login.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final ReLoginCallback parent;

    DismissAndFinishListener(ReLoginCallback parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.finish();
    }
}
