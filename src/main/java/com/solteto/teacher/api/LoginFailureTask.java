/*
 * Runnable for a failed chat login: it closes the listener's progress dialog, logs the user out
 * through the application singleton and shows a long failure toast using the application context.
 */
package com.solteto.teacher.api;

import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

class LoginFailureTask implements Runnable{
	final ChatLoginListener task;

	LoginFailureTask(ChatLoginListener task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();
		MyApplication.getInstance().logout(true,null);
		Toast.makeText(task.outer.context.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
	}
}
