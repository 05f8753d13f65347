/*
 * Keeps the page index and the dot indicators in step with the ViewPager on every scroll callback.
 * Reaching the last image marks isAllCorrected. The current dot gets the selected drawable and its
 * immediate neighbours are reset.
 */
package com.solteto.teacher.job.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.solteto.teacher.school.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeworkCorrectingActivity activity;

    PageChangeListener(HomeworkCorrectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.pageIndex = position;
        // Nothing here clears the flag, so it stays set after scrolling back from the last page.
        if (position == activity.job.getImg_url().size() - 1) {
            activity.isAllCorrected = true;
        }

        ((ImageView) activity.indicatorImages.get(position)).setImageResource(R.drawable.y_ss);

        // The bounds checks keep neighbour lookups inside the list. For example, with 3 images
        // only index 1 is reset at position 0, and at position 2.
        if (position - 1 > -1) {
            ((ImageView) activity.indicatorImages.get(position - 1)).setImageResource(R.drawable.y_nn);
        }

        if (position + 1 < activity.job.getImg_url().size()) {
            ((ImageView) activity.indicatorImages.get(position + 1)).setImageResource(R.drawable.y_nn);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
