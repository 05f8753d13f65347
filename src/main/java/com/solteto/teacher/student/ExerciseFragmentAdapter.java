/*
 * Supplies the exercise pager on the homework setting screen with ExerciseFragment pages. Each
 * page is created with the same title and its own position number as the body, and the pager
 * reports a fixed 500 pages.
 */
package com.solteto.teacher.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solteto.teacher.schedule.ExerciseFragment;

public class ExerciseFragmentAdapter extends FragmentPagerAdapter {
    public ExerciseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        String title = "填空";
        // For example, position 3 gives the body "3".
        final String body = String.valueOf(position);
        return ExerciseFragment.newInstance(title, body);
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
