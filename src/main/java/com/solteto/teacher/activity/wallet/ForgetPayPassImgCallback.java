/*
 * Reply handler for the image captcha request on the forgotten-pay-password screen. On success it
 * hides the progress dialog, stores the captcha token on the activity and shows the captcha image
 * in an input dialog, whose confirmation goes to ImgCodeListener.
 */
package com.solteto.teacher.activity.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.bean.ImgVerifyVodeBeanJson;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;

class ForgetPayPassImgCallback extends ResponseCallback {
    final ForgetPayPassWordActivity activity;
    final ProgressDialog progressDialog;

    ForgetPayPassImgCallback(ForgetPayPassWordActivity a, Context context, ProgressDialog p) {
        super(context);
        activity = a;
        progressDialog = p;
    }

    @Override
    public void onSuccess(String t) {
        activity.dismissDialog(progressDialog);
        ImgVerifyVodeBeanJson beanJson = JSON.parseObject(t, ImgVerifyVodeBeanJson.class);
        // The server token is stored apart from the typed answer, which ImgCodeListener later
        // writes to imageCodeKey.
        activity.imageCode = beanJson.getResults().getCaptcha_token();
        DialogUtils.showImgCode(activity, beanJson.getResults().getImg_url(), new ImgCodeListener(this));
    }

    @Override
    protected void no_success() {
        // This override also hides the progress dialog on the base callback's non-success path, so
        // the dialog does not stay on screen.
        activity.dismissDialog(progressDialog);
    }
}
