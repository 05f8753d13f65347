/*
 * Closes the dialog whose button was clicked, without any other effect.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class SetUpCancelDismissListener implements DialogInterface.OnClickListener {

    private final SetUpActivity activity;

    SetUpCancelDismissListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
