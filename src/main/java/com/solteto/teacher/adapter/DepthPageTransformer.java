package com.solteto.teacher.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition: the page leaving to the left slides away as usual, the page coming from the
 * right rises from behind it, fading in and growing from 75% to full size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // Position is the page's offset in page widths: 0 is centred, -1 is one page left and 1 is
        // one page right.
        if (position < -1) {
            // Off screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) {
            // The default slide for the page moving out to the left.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            // Fade out, and hold the page in place against the pager's own scroll so it appears
            // to sink behind the incoming one.
            page.setAlpha(1 - position);
            // This cancels the scroll; with a width of 1000 at position 0.5 the shift is -500.
            page.setTranslationX(pageWidth * -position);
            // For example, position 0.5 gives 0.75 + 0.25 × 0.5 = 0.875 of full size.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // Off screen to the right.
            page.setAlpha(0);
        }
    }
}
