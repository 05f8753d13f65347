/*
 * Ease-out curve 1 + (t - 1)^5: 0 maps to 0, 1 to 1, and 0.5 to 0.96875.
 */
package com.solteto.teacher.commom.view;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator
{
    public float getInterpolation(float input)
    {
        float f1 = input - 1.0F;
        return f1 * (f1 * f1 * f1 * f1) + 1.0F;
    }

    EaseOutQuartInterpolator()
    {
    }
}
