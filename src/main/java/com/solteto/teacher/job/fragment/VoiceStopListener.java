/*
 * Tied to one voice marker's animation. When the player reports a stop, it posts a
 * VoiceListenerResetRunnable to reset the drawable on the UI thread, and it does nothing once the
 * fragment has no activity.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.drawable.AnimationDrawable;

import com.solteto.teacher.utils.StoppableMediaPlayer;

class VoiceStopListener implements StoppableMediaPlayer.StopListener {

	final MediaClickListener clickListener;
	final AnimationDrawable drawable;
	VoiceStopListener(MediaClickListener mediaClickListener,
			AnimationDrawable mDrawable) {
		this.clickListener = mediaClickListener;
		this.drawable = mDrawable;
	}

	@Override
	public void stopListener() {
		if (this.clickListener.fragment.getActivity() != null) {
			this.clickListener.fragment.getActivity().runOnUiThread(new VoiceListenerResetRunnable(this));
		}
	}
}
