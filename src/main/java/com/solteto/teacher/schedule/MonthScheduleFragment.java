/*
 * Month calendar with the course list for a chosen day. A ViewPager of 1000 pages shows one month
 * per page, with page 500 as the current month. createMonthGrid builds each page as a seven-column
 * GridView whose CalendarAdapter gets its days from CalendarUtils. Month schedules come from
 * ScheduleApi with callback objects, or from scheduleCache in getOnMonthData, and are held in
 * monthSchedule. onSelect copies one day's CourseInfo list into dayEvents, which backs the list
 * adapter. State is shared through the fields. monthSchedule, currentDays and calendarAdapter are
 * overwritten as pages are built or shown, and setPrimaryItem keeps calendarAdapter pointed at the
 * visible page.
 */
package com.solteto.teacher.schedule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.ScheduleApi;
import com.solteto.teacher.commom.monthcalendar.CalendarAdapter;
import com.solteto.teacher.commom.monthcalendar.CalendarDay;
import com.solteto.teacher.commom.monthcalendar.CalendarUtils;
import com.solteto.teacher.commom.monthcalendar.DayClickListener;
import com.solteto.teacher.commom.monthcalendar.MyViewPager;
import com.solteto.teacher.commom.monthcalendar.OnDateSelectListener;
import com.solteto.teacher.model.json.CourseInfo;
import com.solteto.teacher.model.json.JsonOneMonthSchedule;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.CalendarDayUtils;
import com.solteto.teacher.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link MonthScheduleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MonthScheduleFragment extends Fragment implements OnDateSelectListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ListView scheduleListView;
    BaseListAdapter scheduleAdapter;
    TextView shaderView;
    /**
     * 导航条日期
     */
    public TextView yearMonthView = null;
    /**
     * 当前年
     */
    int currentYear;
    /**
     * 当前月
     */
    int currentMonth;

    /**
     * 选定年
     */
    int selectedYear;
    /**
     * 选定月
     */
    int selectedMonth;

    /**
     * 滑动日历
     */
    public MyViewPager viewPager = null;
    public MonthPagerAdapter pagerAdapter = null;
    /**
     * 500 is the middle of the 1000 pages that MonthPagerAdapter reports.
     */
    int centerPage = 500;


    /**
     * 生成月份日历
     */
    private GridView gridView = null;
    /**
     * 日历Adapter
     */
    public CalendarAdapter calendarAdapter = null;
    /**
     * 当前日历表格
     */
    GridView currentGridView = null;
    /**
     * 当前日期的List
     */
    public List<CalendarDay> days = null;
    /**
     * 当前月份的List
     */
    public List<CalendarDay> currentDays = null;
    /**
     * 当前选择天
     */
    public int currentDay = 0;

    /**
     * This exact list object goes to MonthScheduleItemAdapter. onSelect changes it in place, so
     * the list must not be replaced.
     */
    private List<CourseInfo> dayEvents = new ArrayList<CourseInfo>();

    JsonOneMonthSchedule monthSchedule = null;

    /**
     * The key is year and month joined without padding: 2024 and 3 give "20243". It is read in
     * getOnMonthData and emptied in onResume.
     */
    HashMap<String, JsonOneMonthSchedule> scheduleCache = new HashMap<String, JsonOneMonthSchedule>();

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MonthScheduleFragment.
     */
    public static MonthScheduleFragment newInstance(String param1, String param2) {
        // The values go into the arguments bundle, which survives when the system recreates the
        // fragment; onCreate reads them back.
        MonthScheduleFragment fragment = new MonthScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MonthScheduleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_month_schedule, container, false);

        // This must run first, because the pages built by createMonthGrid compute their month from
        // currentYear and currentMonth.
        initCurrentDate();

        initViews(view);

        // This comes after initViews, which assigns scheduleListView.
        scheduleAdapter = new MonthScheduleItemAdapter(this, getActivity(), dayEvents, R.layout.schdule);

        scheduleListView.setAdapter(scheduleAdapter);


        return view;
    }

    @Override
    public void onResume() {
        int year = selectedYear;
        int month = selectedMonth;
        // The year is zero-padded to four digits and the month to two, so 2024 and 3 print as 2024
        // and 03.
        yearMonthView.setText(String.format("%04d年%02d月", year, month));
        // The cache is cleared so that every resume asks the server again for the selected month.
        scheduleCache.clear();
        ScheduleApi.getMonthSchedule(DateUtils.getTimeByYearAndMonth(year, month), new MonthScheduleRefreshCallback(this, getActivity(), year, month));
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initViews(View v) {
        scheduleListView = (ListView) v.findViewById(R.id.schedu_lv);
        viewPager = (MyViewPager) v.findViewById(R.id.viewpager);
        shaderView = (TextView) v.findViewById(R.id.main_frame_shader);
        shaderView.setVisibility(View.GONE);
        pagerAdapter = new MonthPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Starting at the middle page lets the user swipe about 500 months either way.
        viewPager.setCurrentItem(500);
        viewPager.setPageMargin(0);
        yearMonthView = (TextView) v.findViewById(R.id.main_year_month);
        viewPager.setOnPageChangeListener(new MonthSchedulePageListener(this));
    }

    /**
     * 初始化当前日历
     */
    private void initCurrentDate() {
        currentYear = CalendarUtils.getCurrentYear();
        currentMonth = CalendarUtils.getCurrentMonth();
        currentDay = CalendarUtils.getCurrentDay();
        selectedYear = currentYear;
        selectedMonth = currentMonth;

        String currentCalendar = CalendarUtils.getFormatDate(currentYear,
                currentMonth);
        try {
            currentDays = CalendarUtils.initCalendar(currentCalendar,
                    currentMonth);
        } catch (Exception e) {
            // If the current month's grid can't be built, the host activity is closed.
            this.getActivity().finish();
        }
    }

    /**
     * 创建日历
     */
    private GridView createMonthGrid(int position) {
        // CalendarUtils turns the page offset from 500 into a year and month relative to the
        // current month.
        int year_c = CalendarUtils.getTimeByPosition(position, currentYear,
                currentMonth, "year");
        int month_c = CalendarUtils.getTimeByPosition(position, currentYear,
                currentMonth, "month");
        String currentCalendar = CalendarUtils.getFormatDate(year_c, month_c);
        try {
            // Each page that is built overwrites currentDays, so it holds the most recently
            // created page, not always the visible one.
            currentDays = CalendarUtils.initCalendar(currentCalendar, month_c);
        } catch (Exception e) {
            this.getActivity().finish();
        }
        gridView = new GridView(getActivity());
        calendarAdapter = new CalendarAdapter(getActivity(), currentDays);
        // The grid starts with whatever monthSchedule is loaded at that moment, which may be null.
        calendarAdapter.refreshScedule(monthSchedule);

        // Only the center page gets the selected-day and today highlights; days is set just once,
        // from the first center page built.
        if (position == 500) {
            if (days == null)
                days = currentDays;
            int dayPostion = CalendarDayUtils.getDayFlag(currentDays, currentDay);
            calendarAdapter.setSelectedPosition(dayPostion);
            // Date.getDate is today's day of the month.
            dayPostion = CalendarDayUtils.getDayFlag(currentDays,
                    new Date().getDate());
            calendarAdapter.setToyDayPostion(dayPostion);
        }

        gridView.setAdapter(calendarAdapter);
        gridView.setNumColumns(7);
        // The transparent selector hides GridView's default press highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setGravity(Gravity.CENTER);
        gridView.setOnItemClickListener(new DayClickListener(calendarAdapter, this));
        return gridView;
    }

    @Override
    public void onSelect(int day) {

        String keyDay;
        // The day is padded to match the keys of the results map: 7 becomes "07" and 15 stays
        // "15".
        if (day < 10) {
            keyDay = "0" + day;
        } else {
            keyDay = day + "";
        }

        // With no schedule loaded, the day's list is left empty.
        List<CourseInfo> schedule = monthSchedule == null ? null
                : (List<CourseInfo>) monthSchedule.getResults().get(keyDay);
        dayEvents.clear();
        if (schedule != null) {
            dayEvents.addAll(schedule);
        }
        scheduleAdapter.notifyDataSetInvalidated();
    }


    private class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is fixed, so paging stops about 500 months from the current month in
            // either direction.
            return 1000;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView grid = createMonthGrid(position);
            grid.setId(position);
            container.addView(grid);
            return grid;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            // The pager calls this for the page shown, and getOnMonthData then refreshes that
            // grid's adapter.
            currentGridView = (GridView) object;
            calendarAdapter = (CalendarAdapter) currentGridView.getAdapter();
        }
    }

    public void getOnMonthData(int year, int month) {

        // On a cache hit, the visible grid is refreshed at once and nothing is fetched.
        this.monthSchedule = scheduleCache.get(year + "" + month);
        if (this.monthSchedule != null) {
            calendarAdapter.refreshScedule(monthSchedule);
        } else {
            // The spaces in the pattern match the spaces in the built string, so 2024 and 3 parse
            // " 2024-3-10 " in the default time zone. The request gets that instant in
            // milliseconds as a string.
            SimpleDateFormat dfs = new SimpleDateFormat(" yyyy-M-dd ");
            try {
                String date = (" " + year + "-" + month + "-" + "10 ");
                ScheduleApi.getMonthSchedule(dfs.parse(date).getTime() + "", new MonthScheduleLoadCallback(this, getActivity(), year, month));
            } catch (ParseException e) {
                // If parsing fails, no request is sent and monthSchedule stays null.
                e.printStackTrace();
            }

        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 1.5 gives 15.5,
        // which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }


}
