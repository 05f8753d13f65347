/*
 * Slides a view downward while fading it to fully transparent, with both changes running together
 * on the host's animator set.
 */
package com.solteto.teacher.animation.effect;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.solteto.teacher.animation.base.AnimationHost;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Moves the view down while fading it out.
 */
public class SlideFadeAnimation extends AnimationHost {

	@Override
	public void setAnimation(View view) {
		Context context = view.getContext();
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// The offset of 250 is in dp, scaled by screen density so the travel looks alike on every
		// screen; density 2 gives 500 pixels.
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, "translationY", 0, 250 * displayMetrics.density),
				ObjectAnimator.ofFloat(view, "alpha", 1, 0));
	}
}
