/*
 * Screen of answered questions split into three swipeable pages titled 全部, 本周 and 本月, each a
 * separate NewQuestionFragment. The pager adapter takes pages from the shared fragments list but
 * its count from the titles array, so the list must hold at least three entries. The tab strip is
 * bound to the pager and then styled in setupTabs, with sizes converted from dp and sp using the
 * screen's display metrics.
 */
package com.solteto.teacher.qa;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class QAAnsweredActivity extends ActionBarActivity {
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    private TextView titleView;
    private DisplayMetrics displayMetrics;
    /**
     * Passed to the adapter by reference, so later changes to it are seen by the pager.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qaanswered);
        titleView = (TextView) findViewById(R.id.title_content_tv);
        titleView.setText("已回答问题");
        viewPager = (ViewPager) findViewById(R.id.qa_vp);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.qa_tabs);

        fragments.add(new NewQuestionFragment());
        fragments.add(new NewQuestionFragment());
        fragments.add(new NewQuestionFragment());

        // Set before the tab strip is bound, since the strip builds its tabs from the pager's
        // adapter.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragments));
        tabStrip.setViewPager(viewPager);

        // Must be read before setupTabs, which uses it for every unit conversion.
        displayMetrics = getResources().getDisplayMetrics();

        setupTabs();

    }

    private void setupTabs(){
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // Converts 1 dp to pixels for this screen, e.g. 2 px at density 2.0; the cast truncates
        // any fraction.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
        // 16 sp is scaled by both density and the user's font size setting before truncation.
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#1dc5b3"));
        tabStrip.setSelectedTextColor(Color.parseColor("#1dc5b3"));
        tabStrip.setTabBackground(0);
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider{
        private final int[] pageIcons = { -1, -1, -1 };
        private final String[] pageTitles = { "全部", "本周", "本月" };
        private List<Fragment> fragments;
        public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
        @Override
        public int getCount() {
            // Count comes from pageTitles, so getItem expects fragments to have an entry for each
            // of the three positions.
            return pageTitles.length;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }



        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getPageIconResId(int position) {
            // Every page returns -1 from pageIcons.
            return pageIcons[position];
        }
    }
}
