/*
 * Handles the password dialog for paying from the wallet. Cancel closes it and shows a toast.
 * Confirm closes it, shows a progress dialog and sends the entered password to Pay_Pass_Istrue,
 * whose reply goes to PayPassCheckCallback.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayCallbacks;
import com.solteto.teacher.api.PaymentApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

class WalletPayCallback implements PayCallbacks.PayCallback {
    final PayCollectionActivity activity;

    WalletPayCallback(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void onCancelPay() {
        activity.passwordDialog.dismiss();
        activity.passwordDialog = null;
        Toast.makeText(activity.getApplicationContext(), "取消支付", Toast.LENGTH_SHORT).show();
    }

    public void onSurePay(String password) {
        // The password dialog is closed and its field cleared before the check, so the progress
        // dialog takes its place while the request runs.
        activity.passwordDialog.dismiss();
        activity.passwordDialog = null;
        ProgressDialog pDialog = DialogHelper.showProgressDialog(activity);
        pDialog.setMessage(activity.getResources().getString(R.string.progressDialog_getData));
        pDialog.show();
        // pDialog is local, so PayPassCheckCallback holds the only reference to this progress
        // dialog after this method returns.
        PaymentApi.Pay_Pass_Istrue(password, new PayPassCheckCallback(this, activity, pDialog));
    }
}
