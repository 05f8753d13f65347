/*
 * Click handler that asks VideoRecordActivity to show its exit dialog.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

class VideoRecordClickListener implements View.OnClickListener {
	final VideoRecordActivity activity;

	VideoRecordClickListener(VideoRecordActivity videoRecordActivity) {
		activity = videoRecordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showExitDialog();
	}

}
