/*
 * Follows a dialog's exit animation: the owner's dismissing flag is raised at start and cleared at
 * end or cancel, and the dialog is then truly dismissed.
 */
package com.solteto.teacher.animation.listener;

import com.solteto.teacher.animation.base.AnimationHost;
import com.nineoldandroids.animation.Animator;

class DismissListener implements AnimationHost.AnimationListener {
	final BaseDialog owner;

	DismissListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		owner.dismissAnimating = true;
	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		owner.dismissAnimating = false;
		owner.superDismiss();
	}

	/**
	 * Cancel also dismisses, so a stopped exit animation cannot leave the dialog open.
	 */
	@Override
	public void onAnimationCancel(Animator animator) {
		owner.dismissAnimating = false;
		owner.superDismiss();
	}
}
