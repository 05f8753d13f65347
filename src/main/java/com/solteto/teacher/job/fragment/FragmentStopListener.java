/*
 * When the player reports a stop, posts a FragmentPlayerStopRunnable to the UI thread to stop
 * graffiti playback, and does nothing when the fragment has no activity.
 */
package com.solteto.teacher.job.fragment;

import com.solteto.teacher.utils.StoppableMediaPlayer;

/**
* 音频播放停止监听器
*/
class FragmentStopListener implements StoppableMediaPlayer.StopListener {

	final ViewPagerItemFragment fragment;

	FragmentStopListener(ViewPagerItemFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void stopListener() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new FragmentPlayerStopRunnable(this));
		}
	}

}
