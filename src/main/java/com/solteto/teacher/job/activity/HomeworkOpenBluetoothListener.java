/*
 * Dialog button handler that opens the system Bluetooth settings screen from
 * HomeworkCorrectingActivity, then dismisses the dialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class HomeworkOpenBluetoothListener implements
		android.content.DialogInterface.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkOpenBluetoothListener(
			HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent openbluetoothIntent = new Intent(
				Settings.ACTION_BLUETOOTH_SETTINGS);
		// startActivity is called on the activity rather than the dialog, so the settings screen
		// opens over the correcting screen.
		activity.startActivity(openbluetoothIntent);
		dialog.dismiss();
	}

}
