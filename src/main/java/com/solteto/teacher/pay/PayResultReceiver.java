/*
 * Closes the recharge screen with result code 10 when a payment result broadcast carries error
 * code 0. Any other code leaves the screen open.
 */
package com.solteto.teacher.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {
    final RechargeActivity activity;

    PayResultReceiver(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or non-numeric errcode extra makes parseInt throw.
        int errCode = Integer.parseInt(intent.getStringExtra("errcode"));
        if (errCode == 0) {
            activity.setResult(10);
            activity.finish();
        }
    }
}
