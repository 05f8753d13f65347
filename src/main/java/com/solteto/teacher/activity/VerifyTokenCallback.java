/*
 * On success starts the verification countdown and stores the response's verify token in
 * verifyCodeText, which ForgetPassSubmitClickListener sends with the reset; failures get only base
 * handling.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonVerify;
import com.solteto.teacher.utils.JsonUtils;

class VerifyTokenCallback extends ResponseCallback {
    final ForgetPassWordActivity activity;

    VerifyTokenCallback(ForgetPassWordActivity forgetPassWordActivity, Context context) {
        super(context);
        activity = forgetPassWordActivity;
    }

    @Override
    public void onSuccess(String result) {
        activity.verifyTimer.start();
        activity.verifyCodeText = JsonUtils.getObject(result,
                JsonVerify.class).getResults().getVerify_token();
    }
}
