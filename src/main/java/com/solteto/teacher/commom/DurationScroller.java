/*
 * Scroller that replaces every scroll duration with its own value, which is 100 ms unless
 * setmDuration changes it, so every scroll runs at one fixed length.
 */
package com.solteto.teacher.commom;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 100;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form also uses the field instead of Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void setmDuration(int mDuration) {
        this.duration = mDuration;
    }

    public int getmDuration() {
        return duration;
    }

}
