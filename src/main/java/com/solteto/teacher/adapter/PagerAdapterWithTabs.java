package com.solteto.teacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with a title each, for a ViewPager under a PagerSlidingTabStrip. The fragments
 * are kept by the FragmentManager once created, so a page keeps its state while the tabs switch.
 */
public class PagerAdapterWithTabs extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public PagerAdapterWithTabs(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keys stored fragments by position, so reordering the list after
        // pages exist leaves the old fragments in place.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments, not the titles; extra titles are never shown.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets an empty tab label rather than an error.
        if (titles == null || position >= titles.length) {
            return "";
        }
        return titles[position];
    }
}
