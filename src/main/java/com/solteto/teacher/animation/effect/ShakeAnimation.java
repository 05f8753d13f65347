/*
 * Rocks a view back and forth through a shrinking rotation (10, 6, then 3 degrees each way) over
 * one second, ending at its starting angle.
 */
package com.solteto.teacher.animation.effect;

import android.view.View;

import com.solteto.teacher.animation.base.AnimationHost;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShakeAnimation extends AnimationHost {
	{
		duration = 1000;
	}

	@Override
	public void setAnimation(View view) {
		animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 1, 1, 1, 1, 1, 1, 1),
				ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
	}
}
