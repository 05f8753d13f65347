/*
 * Stops graffiti playback of the completion listener's fragment, on the UI thread where
 * MediaCompletionListener posts it.
 */
package com.solteto.teacher.job.fragment;

class PlayerStopRunnable implements Runnable {

	final MediaCompletionListener owner;

	PlayerStopRunnable(MediaCompletionListener mediaCompletionListener) {
		owner = mediaCompletionListener;
	}

	@Override
	public void run() {
		owner.fragment.graffitiView.stopPlay();
	}
}
