/*
 * Keeps the owning dialog's showing flag true only while its show animation runs, and clears it
 * whether that animation ends or is cancelled.
 */
package com.solteto.teacher.animation.listener;

import com.solteto.teacher.animation.base.AnimationHost;
import com.nineoldandroids.animation.Animator;

class FlagToggleListener implements AnimationHost.AnimationListener {
	final BaseDialog owner;

	FlagToggleListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		owner.showAnimating = true;
	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		owner.showAnimating = false;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		owner.showAnimating = false;
	}
}
