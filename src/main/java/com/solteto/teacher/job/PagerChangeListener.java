package com.solteto.teacher.job;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Adjusts the HomeworkSqueActivity controls to the page under the pager. Page 1 shows the chat
 * icon and locks the drawer closed; any other page shows the filter button and unlocks the drawer.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
    HomeworkSqueActivity activity;

    PagerChangeListener(HomeworkSqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs on every scroll frame, not only when a page is selected. position is the
        // leftmost visible page, so while swiping from page 1 toward page 2 the page-1 setup
        // stays.
        if (position == 1) {
            activity.filterButton.setVisibility(View.GONE);
            activity.chatIconLayout.setVisibility(View.VISIBLE);
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            activity.filterButton.setVisibility(View.VISIBLE);
            activity.chatIconLayout.setVisibility(View.GONE);
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
