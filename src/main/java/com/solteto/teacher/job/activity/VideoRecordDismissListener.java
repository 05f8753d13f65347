/*
 * Dialog button handler that only dismisses the dialog; the activity reference goes unused.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class VideoRecordDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordActivity activity;

	VideoRecordDismissListener(VideoRecordActivity videoRecordActivity) {
		activity = videoRecordActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
