/*
 * Runs the final step of a wallet payment. It reaches the activity through PayPassCheckCallback
 * and its WalletPayCallback parent, closes the shared dialog, shows a success toast, calls
 * downWeike and then finishes the activity.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;

class WalletPaySuccessCallback extends ResponseCallback {
    final PayPassCheckCallback parent;

    WalletPaySuccessCallback(PayPassCheckCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    public void onSuccess(String str) {
        parent.dialog.dismiss();
        Toast.makeText(parent.parent.activity, "支付成功", Toast.LENGTH_SHORT).show();
        parent.parent.activity.downWeike();
        parent.parent.activity.finish();
    }

    @Override
    protected void no_success() {
        parent.dialog.dismiss();
    }
}
