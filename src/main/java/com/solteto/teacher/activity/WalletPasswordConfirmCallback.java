/*
 * Second step of wallet password setup. It takes the confirmation entry and compares it with the
 * first entry kept in orderNumber. If they match, both go to No1_Pay_Pass with SetPayPassCallback;
 * if not, a mismatch dialog is shown.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayCallbacks;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;

class WalletPasswordConfirmCallback implements PayCallbacks.PayCallback {
    /**
     * parent.parent.activity reaches the payment screen through WalletPasswordInputCallback and
     * then SetWalletPasswordListener.
     */
    final WalletPasswordInputCallback parent;

    WalletPasswordConfirmCallback(WalletPasswordInputCallback parent) {
        this.parent = parent;
    }

    /**
     * Cancelling closes the confirmation dialog and ends setup, while orderNumber still holds the
     * first entry.
     */
    public void onCancelPay() {
        parent.parent.activity.passwordDialog.dismiss();
        parent.parent.activity.passwordDialog = null;
        Toast.makeText(parent.parent.activity.getApplicationContext(), "取消设置", Toast.LENGTH_SHORT).show();
    }

    public void onSurePay(String number) {
        // The dialog is dismissed and the field cleared before either outcome, so no password
        // dialog remains open on either path.
        parent.parent.activity.passwordDialog.dismiss();
        parent.parent.activity.passwordDialog = null;
        parent.parent.activity.paymentNote = number;
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.activity);
        builder.setTitle("温馨提示");
        // Example: first entry "123456" and confirmation "123456" send the request; a confirmation
        // of "123457" shows the mismatch dialog and sends nothing.
        if (parent.parent.activity.orderNumber.equals(parent.parent.activity.paymentNote)) {
            TeacherApi.No1_Pay_Pass(MyApplication.getInstance().getUserName(), parent.parent.activity.orderNumber, parent.parent.activity.paymentNote, new SetPayPassCallback(this, parent.parent.activity, builder));
        } else {
            builder.setMessage("两次密码不一致，请重新设置");
            builder.setPositiveButton("确定", new PasswordMismatchListener(this));
            builder.show();
        }
    }
}
