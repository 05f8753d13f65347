package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

/**
 * Declining to set a pay password only closes the prompt; nothing is withdrawn.
 */
class NoPayPassCancelListener implements DialogInterface.OnClickListener {

    final WithdrawalsActivity activity;

    NoPayPassCancelListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the prompt closes; the activity's state is left unchanged.
        dialog.dismiss();
    }
}
