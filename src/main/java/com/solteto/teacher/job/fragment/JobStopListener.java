/*
 * When the player reports a stop, posts a JobListenerStopRunnable to the UI thread to stop the
 * detail fragment's graffiti playback, and does nothing when the fragment has no activity.
 */
package com.solteto.teacher.job.fragment;

import com.solteto.teacher.utils.StoppableMediaPlayer;

class JobStopListener implements StoppableMediaPlayer.StopListener {

	final JobDetailsShowFragment fragment;

	JobStopListener(JobDetailsShowFragment jobDetailsShowFragment) {
		fragment = jobDetailsShowFragment;
	}

	@Override
	public void stopListener() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new JobListenerStopRunnable(this));
		}
	}
}
