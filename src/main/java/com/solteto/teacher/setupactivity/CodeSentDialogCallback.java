/*
 * On a successful code request for the phone-change screen, shows an alert saying the code was
 * sent to the mailbox, with one OK button that closes it. There is no onFailure override here, so
 * failures use ResponseCallback's handling.
 */
package com.solteto.teacher.setupactivity;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.DialogHelper;

class CodeSentDialogCallback extends ResponseCallback {

    final ChangeTelNumActivity activity;

    CodeSentDialogCallback(ChangeTelNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AlertDialog.Builder builder = DialogHelper.showAlertDialog(activity);
        builder.create();
        builder
                .setMessage("验证码已发送，请前往邮箱获取")
                .setPositiveButton("确定", new CodeSentDialogListener(this)).show();
    }
}
