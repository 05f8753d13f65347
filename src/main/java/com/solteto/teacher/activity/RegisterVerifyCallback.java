/*
 * Handles the reply to the SMS verify-code request. It closes the loading dialog, starts the
 * activity's resend countdown and stores verify_token from the reply in activity.verifyToken.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonVerify;
import com.solteto.teacher.utils.JsonUtils;

class RegisterVerifyCallback extends ResponseCallback {

	private final RegisterActivity activity;
	private final ProgressDialog dialog;

	RegisterVerifyCallback(RegisterActivity activity, Context context, ProgressDialog dialog) {
		super(context);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String response) {
		activity.dismissDialog(dialog);
		// The countdown starts before the reply is parsed.
		activity.verifyCountDown.start();
		JsonVerify verify = JsonUtils.getObject(response, JsonVerify.class);
		activity.verifyToken = verify.getResults().getVerify_token();

	}

	@Override
	protected void no_success() {
		activity.dismissDialog(dialog);
	}
}
