/*
 * Handles a payment result broadcast: the "errcode" extra is parsed as an integer, and only 0
 * calls downWeike and closes the payment screen.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {
    final PayCollectionActivity activity;

    PayResultReceiver(PayCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or non-numeric errcode makes parseInt throw NumberFormatException. Any other
        // number is ignored.
        int errorCode = Integer.parseInt(intent.getStringExtra("errcode"));
        if (errorCode == 0) {
            activity.downWeike();
            activity.finish();
        }
    }
}
