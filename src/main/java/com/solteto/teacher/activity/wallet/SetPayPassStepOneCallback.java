/*
 * First pay-password entry of the set-password flow, which starts from the withdrawal screen's
 * prompt. Cancel dismisses and clears the dialog with a toast. Confirm stores the entry in
 * newPayPass and swaps in a second dialog whose SetPayPassStepTwoCallback checks the repeated
 * entry.
 */
package com.solteto.teacher.activity.wallet;

import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.activity.wallet.payui.PayPasswordPanel;

class SetPayPassStepOneCallback implements PayPasswordPanel.PayCallback {
    final SetPayPassListener owner;

    SetPayPassStepOneCallback(SetPayPassListener o) {
        owner = o;
    }

    @Override
    public void onCancelPay() {
        owner.activity.payDialog.dismiss();
        owner.activity.payDialog = null;
        Toast.makeText(owner.activity.getApplicationContext(), "取消设置", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSurePay(String pass) {
        owner.activity.payDialog.dismiss();
        owner.activity.payDialog = null;
        owner.activity.newPayPass = pass;
        owner.activity.payDialog = new PayPasswordDialog(owner.activity, PayDialogs.getDecorViewDialog("请确认学优钱包支付密码", owner.activity,
                new SetPayPassStepTwoCallback(this)));
        owner.activity.payDialog.show();
    }
}
