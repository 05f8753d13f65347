/*
 * Runnable that shows the progress dialog held by the given ChatLoginListener when run.
 */
package com.solteto.teacher.api;

class ShowDialogTask implements Runnable {
	final ChatLoginListener owner;
	ShowDialogTask(ChatLoginListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.progressDialog.show();
	}
}
