/*
 * Runs on the UI thread when loading groups or conversations after chat login throws. It closes
 * the dialog, logs out, and shows a long failure toast.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

class RegisterLoginFailedRunnable implements Runnable{
	private final RegisterEaseMobLoginCallback callback;

	RegisterLoginFailedRunnable(RegisterEaseMobLoginCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.loginCallback.registerCallback.dialog.dismiss();
		// The arguments true and null are passed to logout as shown.
		MyApplication.getInstance().logout(true,null);
		Toast.makeText(callback.loginCallback.registerCallback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();		
	}
}
