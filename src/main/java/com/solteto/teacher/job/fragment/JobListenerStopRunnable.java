/*
 * Stops graffiti playback in the stop listener's detail fragment, on the UI thread where
 * JobStopListener posts it.
 */
package com.solteto.teacher.job.fragment;

class JobListenerStopRunnable implements Runnable {

	final JobStopListener owner;

	JobListenerStopRunnable(JobStopListener jobStopListener) {
		owner = jobStopListener;
	}

	@Override
	public void run() {
		owner.fragment.graffitiView.stopPlay();
	}
}
