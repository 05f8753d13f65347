/*
 * Dialog button handler that only dismisses the dialog; it stores the activity reference but never
 * reads it.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class HomeworkCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkCancelListener(HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
