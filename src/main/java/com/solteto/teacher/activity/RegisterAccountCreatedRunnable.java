/*
 * Runs on the UI thread after the chat server has created the account. It closes the progress
 * dialog, stores the username in the application, shows the success text and finishes the
 * registration screen.
 */
package com.solteto.teacher.activity;

import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;

class RegisterAccountCreatedRunnable implements Runnable {

		final RegisterCreateAccountRunnable createAccountTask;

		RegisterAccountCreatedRunnable(RegisterCreateAccountRunnable createAccountTask) {
			this.createAccountTask = createAccountTask;
		}

		@Override
		public void run() {
			// The dialog is dismissed only while the activity is not finishing, so it is never
			// closed against a window that is being torn down.
			if (!createAccountTask.activity.isFinishing()) {
				createAccountTask.dialog.dismiss();
			}
			// 保存用户名
			MyApplication.getInstance().setUserName(createAccountTask.username);
			// The toast uses the application context because the activity is finished on the next
			// line.
			Toast.makeText(createAccountTask.activity.getApplicationContext(), createAccountTask.successMessage, Toast.LENGTH_SHORT).show();
			createAccountTask.activity.finish();
		}
	}
