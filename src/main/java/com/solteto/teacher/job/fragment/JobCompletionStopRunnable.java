/*
 * Stops graffiti playback of the completion listener's fragment, on the UI thread.
 */
package com.solteto.teacher.job.fragment;

class JobCompletionStopRunnable implements Runnable {

	final JobCompletionListener owner;

	JobCompletionStopRunnable(JobCompletionListener job) {
		owner = job;
	}

	@Override
	public void run() {
			owner.fragment.graffitiView.stopPlay();
	}
}
