/*
 * Dialog button handler that moves the correcting view pager forward one page unless the current
 * page is the last image, then dismisses the dialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class HomeworkNextPageListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkNextPageListener(HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// 前往下一页
		if (activity.pageIndex != activity.job.getImg_url().size() - 1) {
			activity.viewPager.setCurrentItem(activity.pageIndex + 1);
		}
		dialog.dismiss();
	}
}
