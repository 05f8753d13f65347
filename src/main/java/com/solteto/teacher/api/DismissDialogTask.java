/*
 * Runnable that dismisses the progress dialog held by the given ChatLoginListener.
 */
package com.solteto.teacher.api;

class DismissDialogTask implements Runnable{
	final ChatLoginListener task;

	DismissDialogTask(ChatLoginListener task) {
		this.task = task;
	}

	@Override
	public void run() {

		task.progressDialog.dismiss();

	}
}
