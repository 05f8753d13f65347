/*
 * Closing the bind-success alert sets result code 2 before finishing AddBankCardActivity, so any
 * caller that started it for result receives that code. It also opens the card list screen.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;
import android.content.Intent;

class BindSuccessListener implements DialogInterface.OnClickListener {
    final BindCardCallback owner;

    BindSuccessListener(BindCardCallback o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.activity.setResult(2);
        owner.owner.activity.startActivity(new Intent(owner.owner.activity, MyBankAllActivity.class));
        owner.owner.activity.finish();
    }
}
