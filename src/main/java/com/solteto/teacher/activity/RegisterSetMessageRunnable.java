/*
 * Runs on the UI thread to change the progress dialog's text to the list_is_for string before
 * groups and conversations load.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.school.R;

class RegisterSetMessageRunnable implements Runnable{
	private final RegisterEaseMobLoginCallback callback;
	
	RegisterSetMessageRunnable(RegisterEaseMobLoginCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.loginCallback.registerCallback.dialog.setMessage(callback.loginCallback.registerCallback.activity.getString(R.string.list_is_for));
	}
}
