/*
 * Handles the button of the mismatched-entries alert in the forgot flow by dismissing it. No
 * request is sent and no new entry dialog opens.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class ForgetPayPassMismatchListener implements DialogInterface.OnClickListener {
    final ForgetPayPassStepTwoCallback owner;

    ForgetPayPassMismatchListener(ForgetPayPassStepTwoCallback o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
