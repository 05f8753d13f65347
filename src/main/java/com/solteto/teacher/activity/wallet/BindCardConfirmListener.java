/*
 * Positive-button handler of the bind confirmation. It dismisses the dialog, then sends the bind
 * request built from the activity's card, value and url fields plus the card number and real name
 * captured here.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

import com.solteto.teacher.api.TeacherApi;

class BindCardConfirmListener implements DialogInterface.OnClickListener {
    final AddBankCardActivity activity;
    final String cardNumber, realName;

    BindCardConfirmListener(AddBankCardActivity a, String num, String name) {
        activity = a;
        cardNumber = num;
        realName = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // BindCardCallback keeps this listener so it can reach the activity when the reply
        // arrives.
        TeacherApi.MyAccount_band(this.activity.card, activity.value, cardNumber, realName, this.activity.url,
                new BindCardCallback(this, activity));
    }
}
