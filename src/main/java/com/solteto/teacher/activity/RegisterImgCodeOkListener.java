/*
 * Receives the user's captcha answer, stores it as verifyTarget and asks the activity to request
 * the SMS verify code. The content argument and onCancel are not used.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.commom.InputCallback;

class RegisterImgCodeOkListener implements InputCallback {

	private final RegisterImgCodeCallback callback;

	RegisterImgCodeOkListener(RegisterImgCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onOk(String input, String content) {
		callback.clickListener.activity.verifyTarget = input;
		callback.clickListener.activity.requestVerifyCode();
	}

	@Override
	public void onCancel() {

	}

}
