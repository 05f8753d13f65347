/*
 * Keeps the pager's indicator dots in step with the selected page. The selected dot gets the y_ss
 * image and each neighbour that exists gets y_nn.
 */
package com.solteto.teacher.job.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.solteto.teacher.school.R;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final JobDetailsShowActivity activity;

    PageIndicatorListener(JobDetailsShowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        ((ImageView) this.activity.indicators.get(i))
                .setImageResource(R.drawable.y_ss);
        // The bounds checks skip neighbours that do not exist. With 3 pages, selecting page 0
        // resets only dot 1, and selecting page 2 resets only dot 1.
        if (i - 1 > -1) {
            ((ImageView) this.activity.indicators.get(i - 1))
                    .setImageResource(R.drawable.y_nn);
        }
        if (i + 1 < this.activity.pages.size()) {
            ((ImageView) this.activity.indicators.get(i + 1))
                    .setImageResource(R.drawable.y_nn);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
