/*
 * Dialog button handler that closes the tip dialog first, then calls the activity's
 * startPenBinding.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class HomeworkSubmitListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkSubmitListener(HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	public void onClick(DialogInterface v, int which) {
		// 首先关闭DialogTip
		v.dismiss();
		activity.startPenBinding();
	}
}
