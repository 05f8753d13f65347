/*
 * Fetches an image captcha for the phone-change screen. On success it hides the progress dialog,
 * parses the JSON reply, stores the captcha token in the activity's sentTel field and opens the
 * image-code dialog. The answer to that dialog is handled by ImgCodeCallback. When the base class
 * calls no_success, only the dialog is hidden.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.ImgVerifyVodeBeanJson;
import com.solteto.teacher.commom.DialogUtils;

class ImgCodeRequestCallback extends ResponseCallback {

    final ChangeTelNumActivity activity;
    final ProgressDialog progressDialog;

    ImgCodeRequestCallback(ChangeTelNumActivity activity, Context context, ProgressDialog progressDialog) {
        super(context);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(String result) {
        activity.dismissDialog(progressDialog);
        ImgVerifyVodeBeanJson imapCodeJson = JSON.parseObject(result,
                ImgVerifyVodeBeanJson.class);// 获取当前页面图形验证码的JSON数据
        activity.sentTel = imapCodeJson.getResults().getCaptcha_token();
        DialogUtils.showImgCode(activity, imapCodeJson.getResults().getImg_url(), new ImgCodeCallback(this));
    }

    @Override
    protected void no_success() {
        activity.dismissDialog(progressDialog);
    }
}
