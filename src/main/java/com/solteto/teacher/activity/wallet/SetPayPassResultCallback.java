/*
 * Reply handler for the set-pay-password request. On success it records the new password through
 * MyApplication.setPay_pass before showing the alert, so the value is stored even if the alert is
 * never closed. Failures get only the base handling.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;

class SetPayPassResultCallback extends ResponseCallback {
    final SetPayPassStepTwoCallback step;
    final AlertDialog.Builder builder;

    SetPayPassResultCallback(SetPayPassStepTwoCallback s, Context context, AlertDialog.Builder b) {
        super(context);
        step = s;
        builder = b;
    }

    @Override
    public void onSuccess(String t) {
        builder.setMessage("设置成功");
        MyApplication.setPay_pass(step.owner.owner.activity.newPayPass);
        builder.setPositiveButton("确定", new SetPayPassDoneListener(this));
        builder.show();
    }
}
