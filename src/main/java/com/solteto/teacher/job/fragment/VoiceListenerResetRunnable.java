/*
 * Resets the voice marker's animation to its first frame after a stop, on the UI thread where
 * VoiceStopListener posts it.
 */
package com.solteto.teacher.job.fragment;

class VoiceListenerResetRunnable implements Runnable {

	final VoiceStopListener owner;

	VoiceListenerResetRunnable(VoiceStopListener voiceStopListener) {
		owner = voiceStopListener;
	}

	@Override
	public void run() {
		owner.drawable.stop();
		owner.drawable.selectDrawable(0);
	}
}
