/*
 * Dialog button for ending now after the size warning: it stops recording through the activity,
 * then dismisses the dialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class VideoRecordFinishListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordHandler handler;

	VideoRecordFinishListener(VideoRecordHandler videoRecordHandler) {
		handler=videoRecordHandler;
	}

	public void onClick(DialogInterface dialog, int which) {
		handler.activity.stopRecording();
		dialog.dismiss();
	}
}
