/*
 * Dialog button for giving up after a failed upload: it dismisses the dialog and finishes
 * VideoRecordActivity without setting a result.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class VideoRecordCancelFinishListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordHandler handler;

	VideoRecordCancelFinishListener(VideoRecordHandler videoRecordHandler) {
		handler=videoRecordHandler;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.finish();
	}
}
