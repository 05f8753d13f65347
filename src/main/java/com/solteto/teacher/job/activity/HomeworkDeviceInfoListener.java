/*
 * Dialog button handler that opens the system device-info settings screen from
 * HomeworkCorrectingActivity, then dismisses the dialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class HomeworkDeviceInfoListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkDeviceInfoListener(
			HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The intent names no component, so the system picks the screen that handles this settings
		// action.
		Intent mIntent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
		activity.startActivity(mIntent);
		dialog.dismiss();
	}
}
