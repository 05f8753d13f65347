/*
 * Serves the pager straight from HomeWorkDetailActivity's fragments list, so the page count and
 * each page reflect that list at the time of the call.
 */
package com.solteto.teacher.zuoyeguanli;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ImagePagerAdapter extends FragmentPagerAdapter {
    final HomeWorkDetailActivity activity;

    ImagePagerAdapter(HomeWorkDetailActivity activity,
                      FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; no new fragment is built here.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
