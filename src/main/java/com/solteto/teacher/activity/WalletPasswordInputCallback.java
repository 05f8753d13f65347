/*
 * First step of wallet password setup. It stores the entered password in the activity's
 * orderNumber and opens a second password dialog for confirmation, which
 * WalletPasswordConfirmCallback handles.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayCallbacks;
import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;

class WalletPasswordInputCallback implements PayCallbacks.PayCallback {
    final SetWalletPasswordListener parent;

    WalletPasswordInputCallback(SetWalletPasswordListener parent) {
        this.parent = parent;
    }

    public void onCancelPay() {
        // Cancelling here ends setup before any confirmation dialog opens, and orderNumber is left
        // unchanged.
        parent.activity.passwordDialog.dismiss();
        parent.activity.passwordDialog = null;
        Toast.makeText(parent.activity.getApplicationContext(), "取消设置", Toast.LENGTH_SHORT).show();
    }

    public void onSurePay(String number) {
        // The first dialog is closed and the field cleared before the confirmation dialog is
        // stored in the same field, so passwordDialog then refers to the dialog the next callback
        // dismisses.
        parent.activity.passwordDialog.dismiss();
        parent.activity.passwordDialog = null;
        parent.activity.orderNumber = number;
        parent.activity.passwordDialog = new PayPasswordDialog(parent.activity,
                PayDialogs.getDecorViewDialog("请确认点知钱包支付密码", parent.activity,
                        new WalletPasswordConfirmCallback(this)));
        parent.activity.passwordDialog.show();
    }
}
