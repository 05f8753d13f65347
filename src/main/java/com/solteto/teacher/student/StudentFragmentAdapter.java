/*
 * Supplies pager pages as StudentFragment instances, each with the same title and its position
 * number as the body, for a fixed count of 500 pages.
 */
package com.solteto.teacher.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class StudentFragmentAdapter extends FragmentPagerAdapter {
    @Override
    public Fragment getItem(int position) {
        String title = "填空";
        // For example, position 0 gives the body "0".
        final String body = String.valueOf(position);
        return StudentFragment.newInstance(title, body);
    }

    public StudentFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 500;
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegating keeps the default PagerAdapter behaviour, which treats existing pages as
        // unchanged when the adapter is notified.
        return super.getItemPosition(object);
    }
}
