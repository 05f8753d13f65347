package com.solteto.teacher.animation.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Plain backgrounds with rounded corners.
 */
public class CornerDrawables {

    /**
     * Only static factories; never instantiated.
     */
    private CornerDrawables() {
    }

    /**
     * A rectangle of one colour with all corners rounded by radius pixels.
     */
    public static Drawable cornerDrawable(int color, float radius) {
        // A new drawable per call, so changing one background does not touch another.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
