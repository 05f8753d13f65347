/*
 * Handles the reply to requesting an email verification code on the bind-email screen. Success
 * shows a toast that the code was sent, prepares an alert with the same text and an OK button, and
 * hides the progress dialog. Errors 9991 (requested too often) and 9992 (storing the email failed)
 * show their own messages and hide the dialog. Other errors leave the dialog as it is.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;

class SendEmailCodeCallback extends ResponseCallback {

    final BindEmailActivity activity;

    SendEmailCodeCallback(BindEmailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.showToastForever(activity, "验证码已发送，请前往邮箱获取");
        AlertDialog.Builder builder = DialogHelper.showAlertDialog(activity);
        builder.create();
        builder.setMessage("验证码已发送，请前往邮箱获取").setPositiveButton("确定", new EmailCodeDialogListener(this));

        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        if (errorCode == 9991) {
            LogUtils.showToastForever(activity, "验证码获取太频繁");
            activity.progressDialog.dismiss();
        } else if (errorCode == 9992) {
            LogUtils.showToastForever(activity, "添加邮箱入库失败");
            activity.progressDialog.dismiss();
        }
    }
}
