/*
 * Runnable that makes VideoRecordActivity's record button clickable again when it runs.
 */
package com.solteto.teacher.job.activity;

class VideoRecordEnableRunnable implements Runnable {
	final VideoRecordActivity activity;

	VideoRecordEnableRunnable(VideoRecordActivity videoRecordActivity) {
		activity = videoRecordActivity;
	}

	@Override
	public void run() {
		activity.recordButton.setClickable(true);
	}

}
