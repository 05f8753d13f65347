/*
 * Tied to one voice marker's animation. When its audio finishes, it posts a
 * VoiceDrawableResetRunnable so the drawable is reset on the UI thread, and it does nothing once
 * the fragment has no activity.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

	final MediaClickListener clickListener;
	final AnimationDrawable drawable;
	VoicePlayCompletionListener(MediaClickListener mediaClickListener,
			AnimationDrawable mDrawable) {
		this.clickListener = mediaClickListener;
		this.drawable = mDrawable;
	}

	@Override
	public void onCompletion(MediaPlayer player) {//更新动画的状态
		if (this.clickListener.fragment.getActivity() != null) {
			this.clickListener.fragment.getActivity().runOnUiThread(new VoiceDrawableResetRunnable(this));
		}
	}
}
