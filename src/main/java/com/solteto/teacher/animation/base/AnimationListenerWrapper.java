/*
 * Forwards each of the four Animator callbacks unchanged to the listener held by the given
 * AnimationHost. host.listener is read on every callback, so a listener set or replaced after this
 * wrapper is attached is still used, and it must be non-null whenever an animation event fires.
 */
package com.solteto.teacher.animation.base;

import com.nineoldandroids.animation.Animator;

class AnimationListenerWrapper implements Animator.AnimatorListener{
    final AnimationHost host;

    AnimationListenerWrapper(AnimationHost animationhost) {
        this.host = animationhost;
    }

    public void onAnimationStart(Animator animator) {
        host.listener.onAnimationStart(animator);
    }

    public void onAnimationRepeat(Animator animator) {
        host.listener.onAnimationRepeat(animator);
    }

    public void onAnimationEnd(Animator animator) {
        host.listener.onAnimationEnd(animator);
    }

    public void onAnimationCancel(Animator animator) {
        host.listener.onAnimationCancel(animator);
    }
}
