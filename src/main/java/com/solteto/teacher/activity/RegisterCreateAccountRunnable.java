/*
 * Creates a chat-server account in a blocking call and reports the outcome on the UI thread. It
 * holds the activity, credentials, progress dialog and prepared message texts.
 * RegisterAccountCreatedRunnable and RegisterAccountErrorRunnable read all of these directly from
 * this object.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RegisterCreateAccountRunnable implements Runnable {
		/**
		 * The message fields are resolved by the caller ahead of time, so the follow-up runnables
		 * need no resource lookups.
		 */
		final RegisterActivity activity;
		final String username;
		final String password;
		final ProgressDialog dialog;
		final String successMessage;
		final String networkErrorMsg;
		final String serverErrorMsg;
		final String timeoutErrorMsg;
		final String defaultErrorPrefix;

		RegisterCreateAccountRunnable(
				RegisterActivity activity, 
				String username,
				String password,
				ProgressDialog dialog,
				String successMessage,
				String networkErrorMsg,
				String serverErrorMsg,
				String timeoutErrorMsg,
				String defaultErrorPrefix
		) {
			this.activity = activity;
			this.username = username;
			this.password = password;
			this.dialog = dialog;
			this.successMessage = successMessage;
			this.networkErrorMsg = networkErrorMsg;
			this.serverErrorMsg = serverErrorMsg;
			this.timeoutErrorMsg = timeoutErrorMsg;
			this.defaultErrorPrefix = defaultErrorPrefix;
		}

		@Override
		public void run() {
			try {
				// This call blocks until the server answers, which is why results are posted back
				// with runOnUiThread.
				EMChatManager.getInstance().createAccountOnServer(username, password);
				// The success runnable is posted only after the call returns without throwing.
				this.activity.runOnUiThread(new RegisterAccountCreatedRunnable(this));
			} catch (EaseMobException e) {
				// Only EaseMobException is caught. Any other exception leaves run() without
				// posting either runnable.
				activity.runOnUiThread(new RegisterAccountErrorRunnable(this, e));
			}
		}
	}
