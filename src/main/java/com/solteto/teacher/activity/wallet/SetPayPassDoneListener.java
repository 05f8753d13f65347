/*
 * Closes the set-password success alert and calls loadAccountInfo on the activity. The activity is
 * reached through the result, step-two and step-one callbacks and SetPayPassListener.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

class SetPayPassDoneListener implements DialogInterface.OnClickListener {
    final SetPayPassResultCallback owner;

    SetPayPassDoneListener(SetPayPassResultCallback o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.step.owner.owner.activity.loadAccountInfo();
    }
}
