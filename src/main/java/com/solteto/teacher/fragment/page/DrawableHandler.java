/*
 * Sets the fragment's microphone image to the animation frame whose index arrives as each
 * message's what value.
 */
package com.solteto.teacher.fragment.page;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class DrawableHandler extends Handler {
	final QuestionInfoFragment fragment;

	DrawableHandler(QuestionInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what must lie between 0 and micAnimFrames.length - 1, or the array lookup throws.
		fragment.micImage.setImageDrawable(fragment.micAnimFrames[msg.what]);
	}
}
