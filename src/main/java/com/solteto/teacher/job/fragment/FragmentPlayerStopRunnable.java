/*
 * Stops graffiti playback in the stop listener's fragment, on the UI thread where
 * FragmentStopListener posts it.
 */
package com.solteto.teacher.job.fragment;

class FragmentPlayerStopRunnable implements Runnable {

	final FragmentStopListener owner;

	FragmentPlayerStopRunnable(FragmentStopListener fragmentStopListener) {
		owner = fragmentStopListener;
	}

	@Override
	public void run() {
		owner.fragment.graffitiView.stopPlay();
	}
}
