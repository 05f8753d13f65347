/*
 * On a click, turns the fragment's graffiti view a further 90 degrees and resets its output size
 * to 1080 x 1517, the values those fields start with.
 */
package com.solteto.teacher.job.fragment;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final ViewPagerItemFragment fragmentHolder;

    RotateClickListener(ViewPagerItemFragment fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onClick(View v) {
        fragmentHolder.graffitiView.rotate(fragmentHolder.graffitiView.getRotateDegree() + 90);
        fragmentHolder.outputWidth = 1080;
        fragmentHolder.outputHeight = 1517;

    }
}
