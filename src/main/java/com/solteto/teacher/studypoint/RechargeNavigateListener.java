/*
 * Handles the confirm button of BuyClassCallback's recharge prompt.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;
import android.content.Intent;

import com.solteto.teacher.pay.RechargeActivity;

class RechargeNavigateListener implements DialogInterface.OnClickListener {
    final BuyClassCallback outer;

    RechargeNavigateListener(BuyClassCallback buyClassCallback) {
        outer = buyClassCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through two outer links: from the callback to the purchase
        // listener, and from there to OrderActivity.
        outer.outer.activity.startActivity(new Intent(outer.outer.activity, RechargeActivity.class));
    }
}
