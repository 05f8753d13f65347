/*
 * Handles a successful verification-code request on the phone-change screen. It starts the
 * activity's countdown, stores the reply's verify token in pendingTel and hides the progress
 * dialog. When the base class calls no_success, only the dialog is hidden.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonVerify;
import com.solteto.teacher.utils.JsonUtils;

class VerifyTokenCallback extends ResponseCallback {

    final ChangeTelNumActivity activity;

    VerifyTokenCallback(ChangeTelNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The countdown starts before the reply is parsed, so it keeps running even if parsing
        // throws.
        activity.countDown.start();
        JsonVerify json = JsonUtils.getObject(result, JsonVerify.class);
        activity.pendingTel = json.getResults().getVerify_token();// 获取验证码Token
        activity.dismissDialog(activity.progressDialog);
    }

    @Override
    protected void no_success() {
        activity.dismissDialog(activity.progressDialog);
    }
}
