/*
 * Handles the image-captcha request started by SendVerifyCodeClickListener. On success it hides
 * the loading dialog, parses the response, stores the captcha token in activity.verifyType and
 * shows a dialog with the captcha image, whose input goes to ImgCaptchaInputListener. On the
 * non-success path it only hides the loading dialog.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.ImgVerifyVodeBeanJson;
import com.solteto.teacher.commom.DialogUtils;

class ImgCaptchaCallback extends ResponseCallback {
    final SendVerifyCodeClickListener parent;
    final ProgressDialog dialog;

    ImgCaptchaCallback(SendVerifyCodeClickListener sendVerifyCodeClickListener, Context context, ProgressDialog progressDialog) {
        super(context);
        parent = sendVerifyCodeClickListener;
        dialog = progressDialog;
    }

    @Override
    public void onSuccess(String result) {
        // The loading dialog is non-cancelable, so both paths in this class have to dismiss it.
        parent.activity.dismissDialog(dialog);
        ImgVerifyVodeBeanJson parseObject = JSON.parseObject(result,
                ImgVerifyVodeBeanJson.class);
        parent.activity.verifyType = parseObject.getResults().getCaptcha_token();
        DialogUtils.showImgCode(parent.activity, parseObject.getResults().getImg_url(),
                new ImgCaptchaInputListener(this));
    }

    @Override
    protected void no_success() {
        // Without this the non-cancelable loading dialog would stay on screen after a failed
        // request.
        parent.activity.dismissDialog(dialog);
    }
}
