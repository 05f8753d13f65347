/*
 * Reply handler for the reset request sent by ForgetPayPassStepTwoCallback. It reuses that step's
 * alert builder, which already carries the title and the back-key blocker.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;

class ForgetPayPassResultCallback extends ResponseCallback {
    final ForgetPayPassStepTwoCallback owner;
    final AlertDialog.Builder builder;

    ForgetPayPassResultCallback(ForgetPayPassStepTwoCallback owner, Context context, AlertDialog.Builder builder) {
        super(context);
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void onSuccess(String t) {
        // On success only the message and a button that finishes the screen are added before the
        // alert is shown.
        builder.setMessage("设置成功");
        builder.setPositiveButton("确定", new ForgetPayPassDismissListener(this));
        builder.show();
    }

    @Override
    public void onFailure(int errno) {
        super.onFailure(errno);
        // Errno 3001 adds a toast asking for a fresh SMS code, and other codes get only the base
        // handling.
        if (errno == 3001) {
            Toast.makeText(owner.owner.activity, "验证码错误或已过期，请重新获取验证码!", Toast.LENGTH_SHORT).show();
        }
    }
}
