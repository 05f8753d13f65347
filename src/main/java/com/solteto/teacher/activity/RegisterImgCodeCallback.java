/*
 * Handles the reply to the image-captcha request sent by RegisterSubmitClickListener. On success
 * it stores the captcha token in activity.verifyScene and shows the captcha image dialog.
 * Confirming that dialog moves on to the verify-code request through RegisterImgCodeOkListener.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.ImgVerifyVodeBeanJson;
import com.solteto.teacher.commom.DialogUtils;

class RegisterImgCodeCallback extends ResponseCallback {

	private final ProgressDialog dialog;

	final RegisterSubmitClickListener clickListener;

	RegisterImgCodeCallback(RegisterSubmitClickListener clickListener, Context context, ProgressDialog dialog) {
		super(context);
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String response) {
		// The loading dialog is closed before parsing, so it also goes away when the reply is well
		// formed but has unexpected content.
		clickListener.activity.dismissDialog(dialog);
		ImgVerifyVodeBeanJson bean = JSON.parseObject(response, ImgVerifyVodeBeanJson.class);
		// The token must be stored before the dialog opens, because the OK path requests the
		// verify code right away.
		clickListener.activity.verifyScene = bean.getResults().getCaptcha_token();
		DialogUtils.showImgCode(clickListener.activity, bean.getResults().getImg_url(),
			new RegisterImgCodeOkListener(this));

	}

	@Override
	protected void no_success() {
		clickListener.activity.dismissDialog(dialog);
	}
}
