/*
 * Handles the server reply to setting a new pay password, filling in the dialog builder prepared
 * by SecondPasswordInputListener.
 */
package com.solteto.teacher.studypoint;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.LogUtils;

class SetPayPasswordCallback extends ResponseCallback {
    final SecondPasswordInputListener outer;
    final AlertDialog.Builder builder;

    SetPayPasswordCallback(SecondPasswordInputListener secondPasswordInputListener, Context context, AlertDialog.Builder builder1) {
        super(context);
        this.outer = secondPasswordInputListener;
        this.builder = builder1;
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.e("PayLog", s);
        MyApplication.getInstance();
        // The accepted password is stored through MyApplication.setPay_pass before the success
        // dialog is shown.
        MyApplication.setPay_pass(this.outer.outer.outer.activity.payPassword);
        this.builder.setMessage("设置成功");
        this.builder.setPositiveButton("确定", new SuccessDialogListener(this));
        this.builder.show();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        LogUtils.e("PayLog", new StringBuilder().append(errorNo).append(":").append(strMsg).toString());
        // On failure, the builder is never shown; the server message goes to a toast instead.
        LogUtils.showToastForever(this.outer.outer.outer.activity, strMsg);
    }
}
