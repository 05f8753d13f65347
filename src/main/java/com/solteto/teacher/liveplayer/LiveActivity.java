/*
 * Builds the live classroom screen: a ViewPager with three tabs, each backed by a
 * LivePlayerListFragment built with its tab number and linked to a styled PagerSlidingTabStrip.
 * onCreate sets the layout first and only then calls resetConfiguration, because the view lookups
 * need the inflated layout. resetConfiguration fills the fragment list, attaches the adapter,
 * links the strip and finally applies the tab styling.
 */
package com.solteto.teacher.liveplayer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        resetConfiguration();
    }

    private void resetConfiguration() {
        setTitle("直播课堂");
        displayMetrics = getResources().getDisplayMetrics();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.find_tabs);
        viewPager = (ViewPager) findViewById(R.id.find_vp);

        // The fragments get 1, 2 and 3 as their first parameter and an empty second one, in the
        // same order as the titles, so tab 0 shows the fragment built with 1.
        for (int i = 1; i <= 3; i++) {
            fragments.add(LivePlayerListFragment.newInstance(i + "", ""));
        }
        viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager(), fragments));
        tabStrip.setViewPager(viewPager);
        configureTabs();
    }

        /**
         * Serves the pre-built fragments by position. getCount comes from titles, so the fragment
         * list must hold at least three entries. getItem returns the same instance each time
         * rather than creating a new one.
         */
        class LivePagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
            private List<Fragment> fragmentList;
            private final String[] titles = {"正在直播", "直播历史", "直播预告"};
            private final int[] iconResIds = {-1, -1, -1};

            public LivePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
                super(fm);
                this.fragmentList = fragmentList;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public int getPageIconResId(int position) {
                return iconResIds[position];
            }
        }

        private void configureTabs() {
            tabStrip.setShouldExpand(true);
            tabStrip.setDividerColor(Color.TRANSPARENT);
            // Sizes are given in dp or sp and converted to pixels with the screen metrics. For
            // example, the 4dp indicator becomes 8px at density 2.0, and the int cast drops any
            // fraction.
            tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
            tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
            tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
            tabStrip.setIndicatorColor(Color.parseColor("#f5a000"));
            tabStrip.setSelectedTextColor(Color.parseColor("#f5a000"));
            tabStrip.setTabBackground(0);
        }
}
