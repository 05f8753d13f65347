/*
 * When playback ends, posts a JobCompletionStopRunnable to the UI thread to stop the detail
 * fragment's graffiti playback, and does nothing once the fragment has no activity.
 */
package com.solteto.teacher.job.fragment;

import android.media.MediaPlayer;

/**
 * 音乐播放完成监听器，及关闭涂鸦的播放按钮
 * 
 * 
 */
class JobCompletionListener implements MediaPlayer.OnCompletionListener {

	final JobDetailsShowFragment fragment;

	JobCompletionListener(JobDetailsShowFragment jobDetailsShowFragment) {
		fragment = jobDetailsShowFragment;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new JobCompletionStopRunnable(this));
		}
	}

}
