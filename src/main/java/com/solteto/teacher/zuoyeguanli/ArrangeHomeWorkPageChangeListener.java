/*
 * Page listener for the homework-arranging pager: each newly selected page writes its index into
 * the activity's pageIndex and clears the activity's flag, while scroll progress and scroll-state
 * events are ignored.
 */
package com.solteto.teacher.zuoyeguanli;

import android.support.v4.view.ViewPager;

/**
 * viewpager页面切换监听
 */
class ArrangeHomeWorkPageChangeListener implements ViewPager.OnPageChangeListener{
    final ArrangeHomeWorkActivity activity;

    ArrangeHomeWorkPageChangeListener(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.pageIndex = arg0;
        activity.flag = false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
