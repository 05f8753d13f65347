/*
 * Handles the request for an email verification code. On success it shows an alert telling the
 * user to check their email, with one OK button that just closes it. On failure the base handling
 * runs first, and codes 9991 (requested too often) and 9992 (email could not be stored) get an
 * extra toast.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

class SendVerifyCodeCallback extends ResponseCallback {
    final SendVerifyCodeClickListener parent;

    SendVerifyCodeCallback(SendVerifyCodeClickListener sendVerifyCodeClickListener, Context context) {
        super(context);
        parent = sendVerifyCodeClickListener;
    }

    @Override
    public void onSuccess(String result) {
        AlertDialog.Builder builder = DialogHelper.showAlertDialog(parent.activity);
        // The dialog that appears is the one made by show() below.
        builder.create();
        builder.setMessage("验证码已发送，请前往邮箱获取")
                .setPositiveButton("确定", new DismissDialogListener(this)).show();
    }

    @Override
    public void onFailure(int error) {
        super.onFailure(error);
        // Any other error code gets only the base handling.
        if (error == 9991) {
            LogUtils.showToastForever(parent.activity, "验证码获取太频繁");
        } else if (error == 9992) {
            LogUtils.showToastForever(parent.activity, "添加邮箱入库失败");
        }
    }
}
