/*
 * Second pay-password entry of the forgot flow. It stores the entry as newPassword and sends the
 * reset request only when it equals the first entry held in smsCode; otherwise it shows a mismatch
 * alert.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayPasswordPanel;
import com.solteto.teacher.api.TeacherApi;

class ForgetPayPassStepTwoCallback implements PayPasswordPanel.PayCallback {
    final ForgetPayPassStepOneCallback owner;

    ForgetPayPassStepTwoCallback(ForgetPayPassStepOneCallback o) {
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
        owner.activity.newPassword = pass;
        AlertDialog.Builder tongzhi = new AlertDialog.Builder(owner.activity);
        // The back-key blocker is set before the branch, so it covers the mismatch alert and also
        // the success alert that ForgetPayPassResultCallback shows with this builder.
        tongzhi.setOnKeyListener(new DialogKeyListener(this));
        tongzhi.setTitle("温馨提示");
        // Example: entries 123456 and 123456 send the request, while 123456 and 123465 show the
        // mismatch alert and send nothing.
        if (owner.activity.smsCode.equals(owner.activity.newPassword)) {
            // Besides the password, the request carries the trimmed verifyCodeInput text and
            // payPassword, which holds the verify token stored by VerifyCodeCallback.
            TeacherApi.Forget_Pay_Pass(owner.activity.mobile, owner.activity.smsCode, owner.activity.newPassword,
                    owner.activity.verifyCodeInput.getText().toString().trim(), owner.activity.payPassword,
                    new ForgetPayPassResultCallback(this, owner.activity, tongzhi));
        } else {
            tongzhi.setMessage("两次密码不一致，请重新设置");
            tongzhi.setPositiveButton("确定", new ForgetPayPassMismatchListener(this));
            tongzhi.show();
        }
    }
}
