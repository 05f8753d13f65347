/*
 * Shows a short toast saying the matching txt file is missing, using the LrcLoader's activity as
 * the context.
 */
package com.solteto.teacher.job.activity;

import android.widget.Toast;

class MissingTxtToastRunnable implements Runnable {
	final VideoPlayActivity.LrcLoader controller;

	MissingTxtToastRunnable(VideoPlayActivity.LrcLoader lrcLoader) {
		controller = lrcLoader;
	}

	@Override
	public void run() {
		Toast.makeText(controller.activity, "对应txt文件缺失", Toast.LENGTH_SHORT)
				.show();
	}

}
