/*
 * Runs after the submit delay to undo the submit lock: it dismisses the progress dialog and makes
 * leftRadio clickable again, null-checking both fields first.
 */
package com.solteto.teacher.job.activity;

class HomeworkSubmitDelayRunnable implements Runnable {
	final HomeworkSubmitDialogListener listener;

	HomeworkSubmitDelayRunnable(HomeworkSubmitDialogListener homeworkSubmitDialogListener) {
		listener = homeworkSubmitDialogListener;
	}

	@Override
	public void run() {
		if (listener.activity.progressDialog != null) {
			listener.activity.progressDialog.dismiss();
		}
		if (listener.activity.leftRadio != null) {
			listener.activity.leftRadio.setClickable(true);
		}
	}

}
