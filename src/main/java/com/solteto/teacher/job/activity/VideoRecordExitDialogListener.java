/*
 * Confirms leaving the recording: it dismisses the dialog, stops the audio recorder only if one
 * exists and is recording, drops any queued message 12, and finishes the activity.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

class VideoRecordExitDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordActivity activity;

	VideoRecordExitDialogListener(VideoRecordActivity videoRecordActivity) {
		activity = videoRecordActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 结束音频录制
		if (activity.audioRecorder != null) {
			if (activity.audioRecorder.isRecording()) {
				activity.audioRecorder.stop();
			}
		}
		activity.handler.removeMessages(12);
		// 结束Activity
		activity.finish();
	}
}
