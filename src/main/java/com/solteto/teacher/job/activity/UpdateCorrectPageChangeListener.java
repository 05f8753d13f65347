/*
 * Keeps the activity's page state and dot indicators in step with the pager while it scrolls: each
 * scroll callback records the position, flags the corrections as complete once the last source
 * page is reached, highlights that dot, resets its neighbours and reloads picPath and picId.
 */
package com.solteto.teacher.job.activity;

import android.support.v4.view.ViewPager;

import com.solteto.teacher.school.R;

/**
 * ViewPager 页面切换指示器。
 */
class UpdateCorrectPageChangeListener implements ViewPager.OnPageChangeListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectPageChangeListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateActivity.currentPosition = position;
        // With three pages, position 2 sets correctionsComplete; nothing here clears it again.
        if (position == updateActivity.jobDetails.getResults().getSource().size() - 1) {
            updateActivity.correctionsComplete = true;
        }
        updateActivity.indicatorImages.get(position).setImageResource(R.drawable.y_ss);
        if (position - 1 > -1) {
            updateActivity.indicatorImages.get(position - 1).setImageResource(R.drawable.y_nn);
        }
        if (position + 1 < updateActivity.jobDetails.getResults().getSource().size()) {
            updateActivity.indicatorImages.get(position + 1).setImageResource(R.drawable.y_nn);
        }
        // Reads the pager's current item rather than the scroll position, and picId takes the
        // first image resource, so that list must not be empty.
        updateActivity.picPath = updateActivity.jobDetails.getResults().getSource()
                .get(updateActivity.viewPager.getCurrentItem()).getCorrect_img_url();
        updateActivity.picId = updateActivity.jobDetails.getResults().getSource()
                .get(updateActivity.viewPager.getCurrentItem()).getImgResource().get(0).getHomework_img_id();
    }

    @Override
    public void onPageSelected(int position) {
    }
}
