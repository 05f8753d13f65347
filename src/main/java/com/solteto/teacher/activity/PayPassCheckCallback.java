/*
 * Runs the second step of a wallet payment. Once the pay password check succeeds, it submits the
 * parent activity's order through PaymentApi.pay and chains a WalletPaySuccessCallback, which
 * later closes this same dialog.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.PaymentApi;
import com.solteto.teacher.api.ResponseCallback;

class PayPassCheckCallback extends ResponseCallback {
    final WalletPayCallback parent;
    final ProgressDialog dialog;

    PayPassCheckCallback(WalletPayCallback parent, Context context, ProgressDialog dialog) {
        super(context);
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onSuccess(String str) {
        // The dialog is left open here so it keeps showing while the pay request runs.
        PaymentApi.pay(parent.activity.orderId, "1", new WalletPaySuccessCallback(this, parent.activity));
    }

    @Override
    protected void no_success() {
        dialog.dismiss();
    }

    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        // Only error code 1019 closes the dialog after the base handling; any other code leaves it
        // showing.
        if (errorCode == 1019) {
            dialog.dismiss();
        }
    }
}
