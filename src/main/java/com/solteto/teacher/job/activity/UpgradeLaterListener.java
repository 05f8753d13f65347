/*
 * Dialog button handler that only dismisses the dialog and leaves UpdateCorrectActivity unchanged.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class UpgradeLaterListener implements DialogInterface.OnClickListener {
	final UpdateCorrectActivity activity;

    UpgradeLaterListener(UpdateCorrectActivity updateCorrectActivity) {
        activity = updateCorrectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
