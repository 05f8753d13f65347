/*
 * Builds the live screen: three LivePlayerListFragment pages, created with type strings "1" to "3"
 * and the current filterKey, sit in a ViewPager tied to a tab strip with three titles. The filter
 * text opens a popup on the right listing subjectList, and a list listener that receives this
 * activity handles picks. The popup, subject list, filter key and subjects are package-visible
 * fields shared with those listener objects.
 */
package com.solteto.teacher.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.liveplayer.LivePlayerListFragment;
import com.solteto.teacher.liveplayer.bean.LiveSubjects;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    private static final String TAG = "LiveActivity";

    private DisplayMetrics displayMetrics;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private View popupContent;
    PopupWindow popupWindow;
    private ListAdapter filterAdapter;
    List<LiveSubjects.SubjectItem> subjectList;
    TextView filterTv;
    LiveSubjects subjects;
    /**
     * Starts empty and is passed to every fragment when the pages are built.
     */
    String filterKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        resetConfiguration();
    }

    private void resetConfiguration() {
        setTitle("直播");
        displayMetrics = getResources().getDisplayMetrics();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.find_tabs);
        viewPager = (ViewPager) findViewById(R.id.find_vp);
        // With three pages, a limit of 2 keeps both other pages alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        // Fragment i-1 in the list lines up with titles[i-1] in the adapter, so the order of
        // creation sets which tab shows which type.
        for(int i=1;i<=3;i++){
            fragments.add(LivePlayerListFragment.newInstance(""+i, filterKey));
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabStrip.setViewPager(viewPager);
        configureTabStrip();
        // The list starts empty; the popup shows whatever it holds when the filter is tapped.
        subjectList = new ArrayList<>();
        filterTv = (TextView) findViewById(R.id.tv_filter);
        filterTv.setOnClickListener(new FilterClickListener(LiveActivity.this));
    }


    /**
     * Inflates fresh popup content and a fresh adapter on every call. The width is two thirds of
     * the screen with integer division done first: 1080 px gives 720, and 1000 px gives 333 * 2 =
     * 666. It fills the height and is anchored to the right edge.
     */
    void showFilterPopup(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupContent = LayoutInflater.from(LiveActivity.this).inflate(R.layout.items_subject_listview, null);
        ListView listView2 = (ListView) popupContent.findViewById(R.id.work_list);
        filterAdapter = new SubjectFilterAdapter(LiveActivity.this, LiveActivity.this, subjectList, R.layout.items_text_only_onleft);
        listView2.setAdapter(filterAdapter);
        listView2.setOnItemClickListener(new LiveSubjectItemClickListener(LiveActivity.this));
        int popWWidth = dm.widthPixels;
        popWWidth = (popWWidth / 3 * 2);
        popupWindow = new PopupWindow(popupContent, popWWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed so that a touch outside the popup, or back, can dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimationFades);
        popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
    }


    /**
     * Converts dp and sp into pixels for this display. At density 3, the 1dp underline becomes 3
     * px, the 4dp indicator 12 px and 16sp text 48 px. Divider colour and tab background are set
     * to 0.
     */
    private void configureTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(0);
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#f5a000"));
        tabStrip.setSelectedTextColor(Color.parseColor("#f5a000"));
        tabStrip.setTabBackground(0);
    }

    /**
     * getCount comes from the titles array, not the list, so the list must hold at least three
     * fragments. getItem returns the existing instance rather than building a new one.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        private final String[] titles = {"正在直播", "直播历史", "直播预告"};
        private List<Fragment> fragments;
        public TabPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return titles.length;
        }
        /**
         * Holds one entry per title, indexed like titles.
         */
        private final int[] pageIcons = {-1, -1, -1};
        @Override
        public int getPageIconResId(int index) {
            return pageIcons[index];
        }
    }
}
