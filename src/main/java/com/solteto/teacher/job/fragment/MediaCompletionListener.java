/*
 * Drops the callback when the ViewPagerItemFragment has no activity, and otherwise posts a
 * PlayerStopRunnable.
 */
package com.solteto.teacher.job.fragment;

import android.media.MediaPlayer;

/**
 * 播放完成后在UI线程停止涂鸦的播放
 */
class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

	final ViewPagerItemFragment fragment;

	MediaCompletionListener(ViewPagerItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new PlayerStopRunnable(this));
		}
	}

}
