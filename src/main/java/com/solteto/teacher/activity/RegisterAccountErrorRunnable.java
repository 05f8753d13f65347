/*
 * Shows the error message that matches the chat server's failed account creation. It runs on the
 * UI thread and reads its message texts from the RegisterCreateAccountRunnable that posted it.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class RegisterAccountErrorRunnable implements Runnable {
	final RegisterCreateAccountRunnable createAccountTask;
	final EaseMobException exception;

	RegisterAccountErrorRunnable(RegisterCreateAccountRunnable createAccountTask, EaseMobException exception) {
		this.createAccountTask = createAccountTask;
		this.exception = exception;
	}

	@Override
	public void run() {
		if (!this.createAccountTask.activity.isFinishing()) {
			this.createAccountTask.dialog.dismiss();
		}

		// Three codes each get their own prepared message. Any other code shows defaultErrorPrefix
		// followed by the exception's own message. For example, -1015 shows serverErrorMsg, while
		// 0 shows defaultErrorPrefix + getMessage().
		int errorCode = exception.getErrorCode();
		if (errorCode == -1001) {
			Toast.makeText(this.createAccountTask.activity.getApplicationContext(), this.createAccountTask.networkErrorMsg, Toast.LENGTH_SHORT).show();
		} else if (errorCode == -1015) {
			Toast.makeText(this.createAccountTask.activity.getApplicationContext(), this.createAccountTask.serverErrorMsg, Toast.LENGTH_SHORT).show();
		} else if (errorCode == -1021) {
			Toast.makeText(this.createAccountTask.activity.getApplicationContext(), this.createAccountTask.timeoutErrorMsg, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.createAccountTask.activity.getApplicationContext(), this.createAccountTask.defaultErrorPrefix + exception.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
