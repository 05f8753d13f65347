/*
 * Keeps the page dots of the big-image dialog in step with its pager: the dot for the selected
 * page gets the y_s drawable and the dots just before and after it get y_n.
 */
package com.solteto.teacher.zuoyeguanli;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.solteto.teacher.school.R;

/**
 * 大图浏览页码变更监听
 */
class BigImgPageChangeListener implements ViewPager.OnPageChangeListener{
    final ShowBigImgDialogFragment fragment;

    BigImgPageChangeListener(ShowBigImgDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        ImageView selectView = (ImageView) fragment.indicators.get(arg0);
        selectView.setImageResource(R.drawable.y_s);
        // Only the two neighbours are reset, e.g. selecting page 2 of 4 marks dot 2 and clears
        // dots 1 and 3; the upper bound comes from fragments, so indicators needs at least as many
        // entries.
        if (arg0 - 1 > -1) {
            ImageView old_1 = (ImageView) fragment.indicators.get(arg0 - 1);
            old_1.setImageResource(R.drawable.y_n);
        }
        if (arg0 + 1 < fragment.fragments.size()) {
            ImageView old_1 = (ImageView) fragment.indicators.get(arg0 + 1);
            old_1.setImageResource(R.drawable.y_n);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
