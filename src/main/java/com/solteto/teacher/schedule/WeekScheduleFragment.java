/*
 * Drives the week schedule: a calendar pager of weeks on top and a pager of single days below,
 * both starting at page 500. Day pages are OneWeekScheduleFragment instances that read from
 * weekCache, keyed by a week's first day, which getOnWeekData requests through ScheduleApi. A
 * calendar tap calls setSeclection, which steps the day pager one page at a time. Before each step
 * it updates selectedWeekday and currentWeekFirstDay, which getItem reads when it builds a page.
 * The cache is emptied on pause and refetched on resume.
 */
package com.solteto.teacher.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.solteto.teacher.api.ScheduleApi;
import com.solteto.teacher.commom.DurationScroller;
import com.solteto.teacher.commom.view.CalendarPagerAdapter;
import com.solteto.teacher.commom.view.CalendarSelectListener;
import com.solteto.teacher.model.json.JsonOneWeekSchedule;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.WeekUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekScheduleFragment extends Fragment implements CalendarSelectListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public ViewPager calendarPager = null;
    ViewPager schedulePager;
    TextView dateTv;
    private DurationScroller pagerScroller;
    boolean loadPending = true;
    /**
     * While useToday is true, getItem derives pages from today's date. The first user tap in
     * setSeclection clears it, and later pages use selectedDate and currentWeekFirstDay.
     */
    boolean useToday = true;
    CalendarPagerAdapter calendarAdapter;
    Map<Integer,OneWeekScheduleFragment> pageFragments =  new HashMap<>();
    /**
     * Maps a week's first-day string to its fetched schedule. Day pages and refreshTopCalendar
     * read it, and onPause empties it.
     */
    public Map<String,JsonOneWeekSchedule> weekCache =  new HashMap<>();
    public int todayWeekday;
    public JsonOneWeekSchedule currentWeek = null;
    int selectedWeekday = 0;
    /**
     * Holds the year, the 1-based month (getItem subtracts one), the day and a fourth value, until
     * onSelectedDay replaces it.
     */
    public int[] selectedDate = new int[]{2015, 7,30,0};
    String currentWeekFirstDay = "";

    public static WeekScheduleFragment newInstance(String param1, String param2) {
        WeekScheduleFragment fragment = new WeekScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_week_schedule,container,false);

        calendarPager = (ViewPager) v.findViewById(R.id.calendar_vp);
        schedulePager = (ViewPager) v.findViewById(R.id.schedu_vp);
        dateTv = (TextView) v.findViewById(R.id.date_tv);

        dateTv.setText(DateUtils.getNowDate()+" 周"+ DateUtils.weekdaysSunFirst[new Date().getDay()]);

        //初始化日历
        calendarPager.setAdapter(calendarAdapter = new CalendarPagerAdapter(getActivity(),calendarPager,this));
        calendarPager.setCurrentItem(500);

        todayWeekday = new Date().getDay() ;
        // Replaces ViewPager's private mScroller by reflection with a DurationScroller on an
        // accelerating curve. If the field cannot be found or set, the stack trace is printed and
        // the default scroller stays.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            pagerScroller = new DurationScroller(calendarPager.getContext(), new AccelerateInterpolator());
            mScroller.set(calendarPager, pagerScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        schedulePager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        schedulePager.setCurrentItem(500);

        // One-element arrays give each listener a mutable record of its last page, starting at the
        // 500 both pagers were set to.
        final int[] schedulePageHolder = new int[]{500};
        final int[] calendarPageHolder = new int[]{500};

        schedulePager.setOnPageChangeListener(new WeekDayPageListener(this, schedulePageHolder));

        calendarPager.setOnPageChangeListener(new WeekPageChangeListener(this, calendarPageHolder));

        return v;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void setSeclection(int position, boolean fromUser) {

        if (fromUser) {
            useToday = false;
            // 将点击的回调到viewpager中
            int index = position - todayWeekday;
            int i= todayWeekday;//前一个  weekday

            if(index > 0){
                for (int k = 0; k < index; k++){
                    loadPending = true;
                    // Each step sets the weekday to the reference plus 2 plus k. From weekday 5
                    // with index 2 this gives 7 and then 8. Any value of 7 or more switches the
                    // key to the next week's first day, fetches that week and subtracts 7, giving
                    // 0 and 1.
                    selectedWeekday = i+ 2 + k;
                    int[] date = calendarAdapter.getCurrentSelectedDate();
                    currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(date[0],date[1],date[2]);
                    if(selectedWeekday >= 7) {
                        currentWeekFirstDay = WeekUtils.getNextWeekFirstDay(date[0],date[1],date[2]);
                        getOnWeekData(currentWeekFirstDay);
                        selectedWeekday = selectedWeekday-7;
                    }
                    schedulePager.setCurrentItem(schedulePager.getCurrentItem() + 1);


                }
            }
            if(index < 0){
                for (int k = 0; k < (-index); k++){
                    loadPending = true;
                    // Going back uses the reference minus 2 minus k; below 0, the previous week's
                    // first day is fetched and 7 is added, so −1 becomes 6.
                    selectedWeekday = i-2-k;
                    int[] date = calendarAdapter.getCurrentSelectedDate();
                    currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(date[0],date[1],date[2]);
                    if(selectedWeekday  < 0) {
                        currentWeekFirstDay = WeekUtils.getUPWeekFirstDay(date[0],date[1],date[2]);
                        getOnWeekData(currentWeekFirstDay);
                        selectedWeekday = 7+selectedWeekday;
                    }
                    schedulePager.setCurrentItem(schedulePager.getCurrentItem() - 1);

                }
            }
            todayWeekday = position;
        }

    }

    @Override
    public void onSelectedDay(int[] date) {
        selectedDate = date;
        // The header uses the adapter's current selection rather than the passed array, and its
        // element 3 indexes the Monday-first weekday names.
        int[] year_month_day = calendarAdapter.getCurrentSelectedDate();
        dateTv.setText(year_month_day[0]+"年"+year_month_day[1]+"月"+year_month_day[2]+"日  周"+ DateUtils.weekdaysMonFirst[year_month_day[3]]);
    }

    public void getOnWeekData(String currentWeekFirstDay){
        ScheduleApi.getWeekSchedule(currentWeekFirstDay, new WeekScheduleCallback(this,getActivity(),currentWeekFirstDay));
    }

    private boolean firstResume = true;
    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the week containing today. Later resumes reload the week of the
        // calendar's current selection, which onPause removed from the cache.
        if(firstResume){
            firstResume = false;
            getOnWeekData(WeekUtils.getNowWeekFisrDay());
        }else {
            int[] date = calendarAdapter.getCurrentSelectedDate();
            getOnWeekData(WeekUtils.getCurWeekFirstDay(date[0],date[1],date[2]));
        }

    }

    @Override
    public void onPause() {
        weekCache.clear();
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Builds seven flags for A to G in order, true where the week has an entry for that day, and
     * gives them to the calendar's current week adapter. Nothing happens when the current week is
     * not cached.
     */
    public void refreshTopCalendar() {
        JsonOneWeekSchedule jsonOneWeekSchedule = weekCache.get(currentWeekFirstDay);
        if(jsonOneWeekSchedule != null){
            Map<String, List<Schedule>> map = jsonOneWeekSchedule.getResults();
            List<Boolean> hasCalendar = new ArrayList<>();
            hasCalendar.add(map.get("A") == null ? false:true);
            hasCalendar.add(map.get("B") == null ? false:true);
            hasCalendar.add(map.get("C") == null ? false:true);
            hasCalendar.add(map.get("D") == null ? false:true);
            hasCalendar.add(map.get("E") == null ? false:true);
            hasCalendar.add(map.get("F") == null ? false:true);
            hasCalendar.add(map.get("G") == null ? false:true);

            calendarAdapter.getCurrentDateAdapter().setIsHasCalendar(hasCalendar);
        }

    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // 1000 pages with the schedule pager starting at 500 leaves 500 pages of room on each
            // side.
            return 1000;
        }

        @Override
        public Fragment getItem(int position) {
            Calendar calendar = Calendar.getInstance();
            // In today mode the weekday comes from the page position and the last selectedWeekday.
            // Page 500 is today's getDay(), with Sunday as 0. Page 499 subtracts one, giving −1
            // from 0. Page 501 adds two, capped at 7. If today is 3 and pages are built 500, 499,
            // 501, they get 3, 2 and 2 + 2 = 4.
            if(useToday){
                calendar.setTime(new Date());//当前时间
                if (position == 500) {
                    selectedWeekday = new Date().getDay();
                }
                if(position == 499) {
                    if (selectedWeekday > 0) {
                        selectedWeekday = selectedWeekday - 1 ;

                    }else {
                        selectedWeekday = -1;

                    }

                }
                if(position == 501) {
                    if (selectedWeekday < 6) {
                        selectedWeekday = selectedWeekday + 1  + 1;

                    }else {
                        selectedWeekday = 7 ;
                    }

                }


            }else {
                calendar.set(selectedDate[0],selectedDate[1]-1,selectedDate[2]);
            }


            String curWeekFirstDay = WeekScheduleFragment.this.currentWeekFirstDay;
            // Today mode keys every page by the current real week; otherwise pages use the week
            // setSeclection last chose.
            String weekFirstDay = useToday?WeekUtils.getNowWeekFisrDay():curWeekFirstDay;
            OneWeekScheduleFragment oneDayScheduleFragment = OneWeekScheduleFragment.newInstance(WeekScheduleFragment.this,selectedWeekday,weekFirstDay);
            // Live pages are tracked by position and removed in destroyItem, so the map holds only
            // pages the adapter currently keeps.
            pageFragments.put(position,oneDayScheduleFragment);
            return oneDayScheduleFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pageFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }


}
