/*
 * First pay-password entry of the forgot flow. Cancel dismisses and clears the dialog with a
 * toast. Confirm stores the entry in the activity's smsCode field and swaps in a second dialog
 * wired to ForgetPayPassStepTwoCallback, which compares the two entries.
 */
package com.solteto.teacher.activity.wallet;

import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.activity.wallet.payui.PayPasswordPanel;

class ForgetPayPassStepOneCallback implements PayPasswordPanel.PayCallback {
    final ForgetPayPassWordActivity activity;

    ForgetPayPassStepOneCallback(ForgetPayPassWordActivity a) {
        activity = a;
    }

    @Override
    public void onCancelPay() {
        activity.payDialog.dismiss();
        activity.payDialog = null;
        Toast.makeText(activity.getApplicationContext(), "取消设置", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSurePay(String pass) {
        activity.payDialog.dismiss();
        activity.payDialog = null;
        // StepTwo reads this first entry back from smsCode, both for the comparison and as the
        // request argument.
        activity.smsCode = pass;
        activity.payDialog = new PayPasswordDialog(activity, PayDialogs.getDecorViewDialog("请确认学优钱包支付密码", activity,
                new ForgetPayPassStepTwoCallback(this)));
        activity.payDialog.show();
    }
}
