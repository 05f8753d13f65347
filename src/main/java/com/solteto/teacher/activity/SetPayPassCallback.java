/*
 * Handles the reply to saving a new wallet payment password. On success it records the password in
 * MyApplication and shows a success dialog through the builder passed in by
 * WalletPasswordConfirmCallback.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;

class SetPayPassCallback extends ResponseCallback {
    final WalletPasswordConfirmCallback parent;
    final AlertDialog.Builder builder;

    SetPayPassCallback(WalletPasswordConfirmCallback parent, Context context, AlertDialog.Builder builder) {
        super(context);
        this.parent = parent;
        this.builder = builder;
    }

    public void onSuccess(String str) {
        builder.setMessage("设置成功");

        // orderNumber holds the first entry set by WalletPasswordInputCallback, which matched the
        // confirmation before this request was sent.
        MyApplication.setPay_pass(parent.parent.parent.activity.orderNumber);
        builder.setPositiveButton("确定", new CloseDialogListener(this));
        builder.show();
    }
}
