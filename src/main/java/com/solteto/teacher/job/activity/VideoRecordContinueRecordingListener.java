/*
 * Dialog button for continuing after the size warning: it dismisses the dialog, then calls the
 * activity's noticeDialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class VideoRecordContinueRecordingListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordHandler handler;

	VideoRecordContinueRecordingListener(
			VideoRecordHandler videoRecordHandler) {
		handler=videoRecordHandler;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.noticeDialog();
	}
}
