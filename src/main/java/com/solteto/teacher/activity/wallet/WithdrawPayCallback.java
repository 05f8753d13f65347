/*
 * Pay-password dialog handler for a withdrawal. Cancel closes and clears the dialog with a toast.
 * Confirm stores the password and sends the withdrawal request, whose reply goes to
 * WithdrawResultCallback.
 */
package com.solteto.teacher.activity.wallet;

import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayPasswordPanel;
import com.solteto.teacher.api.TeacherApi;

class WithdrawPayCallback implements PayPasswordPanel.PayCallback {
    final WithdrawalsActivity activity;

    WithdrawPayCallback(WithdrawalsActivity a) {
        activity = a;
    }

    @Override
    public void onCancelPay() {
        activity.payDialog.dismiss();
        activity.payDialog = null;
        Toast.makeText(activity.getApplicationContext(), "取消提现", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSurePay(String pass) {
        activity.payDialog.dismiss();
        activity.payDialog = null;
        activity.payPass = pass;
        // The amount is read from the input again here, so it is whatever the field holds when the
        // password is confirmed.
        TeacherApi.Get_Withdrawals(activity.payPass, activity.amountInput.getText().toString().trim(), activity.cardId,
                activity.accountType, new WithdrawResultCallback(this, activity));
    }
}
