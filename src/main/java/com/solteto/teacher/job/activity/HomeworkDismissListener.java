/*
 * Dialog button handler that only dismisses the dialog; it stores the activity reference but never
 * reads it.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class HomeworkDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkDismissListener(HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	public void onClick(DialogInterface v, int which) {
		v.dismiss();
	}
}
