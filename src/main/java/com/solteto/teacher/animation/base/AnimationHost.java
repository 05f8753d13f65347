package com.solteto.teacher.animation.base;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * A view animation built from a set of animators: a subclass adds its animators to animatorSet
 * in setAnimation(view); playOn(view) resets the view, builds a fresh set and runs it with the
 * duration, delay, interpolator and listener given here.
 */
public abstract class AnimationHost {

    /**
     * Told when the animation starts, repeats, ends or is cancelled.
     */
    public interface AnimationListener {
        void onAnimationStart(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }

    /** In milliseconds. */
    protected long duration = 500;
    /**
     * Replaced on every start, so a subclass must add its animators in setAnimation and not keep
     * an earlier set.
     */
    protected AnimatorSet animatorSet = new AnimatorSet();
    AnimationListener listener;
    private Interpolator interpolator;
    private long delay;

    public abstract void setAnimation(View view);

    public AnimationHost duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationHost delay(long delay) {
        this.delay = delay;
        return this;
    }

    public AnimationHost interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimationHost listener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        start(view);
    }

    protected void start(View view) {
        // Reset first, so each run starts from the plain state and not from where a previous
        // animation left the view.
        reset(view);
        // A fresh set per run keeps animators from earlier runs from playing again.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        // Set after setAnimation, so this duration applies to every child animator the subclass
        // added.
        animatorSet.setDuration(duration);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        // A zero or negative delay leaves the set's own start delay.
        if (delay > 0) {
            animatorSet.setStartDelay(delay);
        }
        if (listener != null) {
            animatorSet.addListener(new AnimationListenerWrapper(this));
        }
        animatorSet.start();
    }

    /**
     * Puts the view back to no translation, scale, rotation or transparency.
     */
    public static void reset(View view) {
        ViewHelper.setAlpha(view, 1);
        ViewHelper.setScaleX(view, 1);
        ViewHelper.setScaleY(view, 1);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setTranslationY(view, 0);
        ViewHelper.setRotation(view, 0);
        ViewHelper.setRotationY(view, 0);
        ViewHelper.setRotationX(view, 0);
    }
}
