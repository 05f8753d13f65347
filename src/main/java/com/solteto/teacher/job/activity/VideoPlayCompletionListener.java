/*
 * When the media player finishes, queues message 100 and cancels or pauses every timer it finds:
 * timer, timerTask, the lyric player and the count timer. It then zeroes durationCache.
 */
package com.solteto.teacher.job.activity;

import android.media.MediaPlayer;

class VideoPlayCompletionListener implements
		android.media.MediaPlayer.OnCompletionListener {
	final VideoPlayActivity.LrcLoader controller;

	VideoPlayCompletionListener(VideoPlayActivity.LrcLoader lrcLoader) {
		controller = lrcLoader;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// An uptime of 0 is already past, so message 100 goes ahead of any messages already
		// pending.
		controller.activity.handler.sendEmptyMessageAtTime(100, 0);
		if (controller.activity.timer != null) {
			controller.activity.timer.cancel();
			// Only timer is set to null; the other timers are cancelled or paused but stay
			// referenced.
			controller.activity.timer = null;
		}
		if (controller.activity.timerTask != null) {
			controller.activity.timerTask.cancel();
		}
		if (controller.activity.lrcPlayer != null) {
			controller.activity.lrcPlayer.pauseLrcPlay();
		}
		if (controller.activity.countTimer != null) {
			controller.activity.countTimer.pauseCountTime();
		}
		controller.activity.durationCache = 0;
	}

}
