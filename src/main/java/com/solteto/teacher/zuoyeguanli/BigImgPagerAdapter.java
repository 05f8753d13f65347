/*
 * Feeds the big-image pager from the dialog's own fragments list, reading both the page count and
 * each page's fragment from that list at call time.
 */
package com.solteto.teacher.zuoyeguanli;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 大图预览adapater
 */
class BigImgPagerAdapter extends FragmentPagerAdapter {
    final ShowBigImgDialogFragment fragment;

    BigImgPagerAdapter(ShowBigImgDialogFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }
}
