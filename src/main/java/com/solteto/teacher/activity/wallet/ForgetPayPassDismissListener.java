/*
 * Closes the success alert of the forgotten-password reset and finishes ForgetPayPassWordActivity.
 * The activity is reached through the result, step-two and step-one callbacks in turn.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class ForgetPayPassDismissListener implements DialogInterface.OnClickListener {
    final ForgetPayPassResultCallback owner;

    ForgetPayPassDismissListener(ForgetPayPassResultCallback o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.owner.activity.finish();
    }
}
