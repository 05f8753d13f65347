package com.solteto.teacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solteto.teacher.fragment.MyScoreInfoFragment;

/**
 * The two pages of MyScoreActivity: 0 is the score record (MyScoreInfoFragment), 1 is the score
 * mall, which has no screen of its own in the app and so is an empty page.
 */
public class MyScoreInfoPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public MyScoreInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so
        // building a new one per call is expected.
        if (position == 0) {
            return new MyScoreInfoFragment();
        }
        // Every position other than 0 gets a blank Fragment; getCount limits this to position 1.
        return new Fragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
