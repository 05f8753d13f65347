/*
 * Stops the voice marker's animation and shows its first frame again, putting the icon back at
 * rest.
 */
package com.solteto.teacher.job.fragment;

class VoiceDrawableResetRunnable implements Runnable {

	final VoicePlayCompletionListener owner;

	VoiceDrawableResetRunnable(VoicePlayCompletionListener voicePlayCompletionListener) {
		owner = voicePlayCompletionListener;
	}

	@Override
	public void run() {
		owner.drawable.stop();
		owner.drawable.selectDrawable(0);
	}
}
