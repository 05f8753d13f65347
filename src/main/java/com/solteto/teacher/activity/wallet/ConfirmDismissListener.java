/*
 * Button handler for the mismatched-entries alert in the set-pay-password flow. It only dismisses
 * the dialog and opens no new entry dialog.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final SetPayPassStepTwoCallback owner;

    ConfirmDismissListener(SetPayPassStepTwoCallback o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
