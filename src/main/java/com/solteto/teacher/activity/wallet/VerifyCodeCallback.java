/*
 * Reply handler for the SMS verification request on the forgotten-pay-password screen. It hides
 * the progress dialog on both paths, and on success it starts the countdown and stores the
 * returned verify token.
 */
package com.solteto.teacher.activity.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.model.json.JsonVerify;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;

class VerifyCodeCallback extends ResponseCallback {
    final ForgetPayPassWordActivity activity;
    final ProgressDialog progressDialog;

    VerifyCodeCallback(ForgetPayPassWordActivity a, Context context, ProgressDialog p) {
        super(context);
        activity = a;
        progressDialog = p;
    }

    @Override
    public void onSuccess(String t) {
        activity.dismissDialog(progressDialog);
        // The countdown starts before the JSON is parsed, as soon as a success reply arrives.
        activity.countdown.start();
        JsonVerify json = JsonUtils.getObject(t, JsonVerify.class);
        // The token goes into payPassword, which ForgetPayPassStepTwoCallback later sends with the
        // reset request.
        activity.payPassword = json.getResults().getVerify_token();
    }

    @Override
    protected void no_success() {
        activity.dismissDialog(progressDialog);
    }
}
