/*
 * Confirm handler for unbinding. It dismisses the dialog and sends the unbind request for the
 * cardId that BankCardLoadCallback stored on the activity; UnbindCallback handles the reply.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

import com.solteto.teacher.api.TeacherApi;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
    final MyBankAllActivity activity;

    UnbindConfirmListener(MyBankAllActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TeacherApi.MyAccount_unband(activity.cardId, new UnbindCallback(this, activity));
    }
}
