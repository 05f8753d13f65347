package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * Dialog button whose only action is to close its dialog.
 */
class UpdateCorrectDismissListener2 implements DialogInterface.OnClickListener {
	final UpdateCorrectActivity activity;

    UpdateCorrectDismissListener2(UpdateCorrectActivity updateCorrectActivity) {
        activity = updateCorrectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
