/*
 * Opens the recharge screen from the balance dialog, first detaching the activity's pay result
 * receiver.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.solteto.teacher.pay.RechargeActivity;

class RechargeClickListener implements View.OnClickListener {
    final PayCollectionActivity activity;

    RechargeClickListener(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The field is set to null after unregistering, so a second click skips this block instead
        // of unregistering again.
        if (activity.payResultReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(activity.payResultReceiver);
            activity.payResultReceiver = null;
        }
        // Request code 10 marks the result that comes back from the recharge screen.
        activity.startActivityForResult(new Intent(activity, RechargeActivity.class), 10);
        activity.balanceDialog.dismiss();
    }
}
