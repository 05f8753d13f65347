/*
 * Runs on the UI thread when chat login fails. It closes the registration progress dialog and
 * shows the Login_failed string followed by the error message from the chat server.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.solteto.teacher.school.R;

class RegisterLoginErrorRunnable implements Runnable{
	private final RegisterEaseMobLoginCallback callback;
	private final String message;
	
	RegisterLoginErrorRunnable(RegisterEaseMobLoginCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}
	@Override
	public void run() {
		callback.loginCallback.registerCallback.dialog.dismiss();
		Toast.makeText(callback.loginCallback.registerCallback.activity.getApplicationContext(), callback.loginCallback.registerCallback.activity.getString(R.string.Login_failed) + message,
				Toast.LENGTH_SHORT).show();
	}
}
