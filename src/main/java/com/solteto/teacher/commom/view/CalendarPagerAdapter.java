/*
 * Supplies an endless ViewPager of week pages, each a seven-column GridView driven by its own
 * DateGridAdapter, both kept by pager position in gridViews and dateAdapters. One shared cursor
 * (year, month, week, weekOfMonth) holds the week being worked on. getCurrent normalizes the
 * cursor whenever week steps past either end of a month, and
 * CalendarHelper.getUpCurrentWeekAndCurrentNum supplies cursor values for earlier pages. While
 * firstLoad holds, instantiateItem builds pages 499, 500 and 501; after that it builds pages ahead
 * of or behind the current item by stepping the cursor. changDate, change_week_first_day and the
 * day-selection methods rebuild or reselect pages through the shared selectedPosition column, and
 * the selection methods report the chosen date to the optional CalendarSelectListener.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日历PagerAdapter
 */
public class CalendarPagerAdapter extends PagerAdapter {
    /**
     * 容器ViewPager对象；
     */
    ViewPager viewPager = null;
    /**
     * 每个页面对应的gridview
     */
    Map<Integer, GridView> gridViews = new HashMap<Integer, GridView>();
    /**
     * 每个页面对应的dateadapter，dateadapter.notifyDataSetChanged可以动态刷新对应页面。
     */
    Map<Integer, DateGridAdapter> dateAdapters = new HashMap<Integer, DateGridAdapter>();
    /**
     * 选中的日期（几号）
     */
    private int dayOfMonth = 0;
    /**
     * 总共的周数。
     */
    private int totalWeeks = 0;
    /**
     * 是否为第一次加载
     */
    private Boolean firstLoad = true;
    /**
     * 系统当前时间
     */
    private String todayDate = "";
    /**
     * 当前月有多少天
     */
    private int daysInMonth = 0;
    /**
     * calendar 日历增强辅助类
     */
    CalendarHelper calendarHelper = null;
    /**
     * 是否是闰年
     */
    private boolean leapYear = false;
    /**
     * 被选中的位置
     */
    int selectedPosition = 0;
    /**
     * 当前年
     */
    int year;
    /**
     * 当前月
     */
    int month;
    /**
     * 当前周
     */
    int week;
    /**
     * 保存的周数
     */
    int savedWeek;
    /**
     * 当前月的周数
     */
    int weekOfMonth;
    /**
     * 上一周
     */
    int previousWeek;
    /**
     * Dataadapter对象
     */
    DateGridAdapter currentAdapter;
    /**
     * 上文 context对象
     */
    Context context;
    /**
     * 选中日期的回调
     */
    CalendarSelectListener daySelectListener;
    /**
     * 是否需要显示为周会或者是联系课
     */
    static boolean showMode = true;
    /**
     * 选中模式
     */
    int selectionMode;

    /***
     * CalendarPagerAdapter 构造方法
     *
     * @param context       	上下文
     * @param viewPager			ViewPager对象
     * @param daySelectListener	选中例程回调方法
     */
    public CalendarPagerAdapter(Context context, ViewPager viewPager,
                                CalendarSelectListener daySelectListener) {
        Date date = new Date();
        this.daySelectListener = daySelectListener;
        // The pattern has no zero padding, so splitting on "-" always gives year, month and day at
        // indices 0, 1 and 2.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-M-d");
        todayDate = formate.format(date);
        dayOfMonth = Integer.parseInt(todayDate.split("-")[2]);
        year = Integer.parseInt(todayDate.split("-")[0]);
        month = Integer.parseInt(todayDate.split("-")[1]);
        calendarHelper = new CalendarHelper();
        // With the static showMode off, the starting day is the day before today. Calendar.add
        // rolls the month and year, so the first of a month starts on the last day of the month
        // before.
        if (!isShowMode()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -1);
            todayDate = formate.format(calendar.getTime());
            year = Integer.parseInt(todayDate.split("-")[0]);
            month = Integer.parseInt(todayDate.split("-")[1]);
            dayOfMonth = Integer.parseInt(todayDate.split("-")[2]);
        }
        // getCalendar must run first: it fills daysInMonth and firstWeekday, which the no-argument
        // getWeeksOfMonth and the week arithmetic below read.
        getCalendar(year, month);
        totalWeeks = getWeeksOfMonth();
        weekOfMonth = totalWeeks;
        if (firstWeekday == 7) {
            // A firstWeekday of 7 is handled here as a whole first week. For example, day 7 gives
            // (7-1)/7+1 = 1.
            week = (dayOfMonth - 1) / 7 + 1;
        } else {
            // Otherwise the first row holds the 7 - firstWeekday days that follow the leading
            // blanks, and later days count on from there. With firstWeekday 3, days 1 to 4 are
            // week 1. Day 5 gives (5-4)/7+2 = 2. Day 11 gives 7, an exact multiple, so 7/7+1 = 2.
            // Day 12 gives 8/7+2 = 3.
            if (dayOfMonth <= (7 - firstWeekday)) {
                week = 1;
            } else {
                if ((dayOfMonth - (7 - firstWeekday)) % 7 != 0) {
                    week = (dayOfMonth - (7 - firstWeekday)) / 7 + 2;
                } else {
                    week = (dayOfMonth - (7 - firstWeekday)) / 7 + 1;
                }
            }
        }
        // savedWeek starts one past the week. getCurrent then normalizes the cursor, so a day in a
        // partial last row ends up shown as week 1 of the next month.
        savedWeek = week + 1;
        getCurrent();
        // context and viewPager are needed by every page built later; nothing above reads them.
        this.context = context;
        this.viewPager = viewPager;
    }
    /**
     * adapter构造方法
     * @param context					上下文
     * @param viewpager					viewpager对象
     * @param year							选中的年
     * @param calendarMonth				用于计算当月天数和第一天的月
     * @param weekFirstDay				选中的天
     * @param showWeekDay					选中模式
     * @param selectedPosition			被选中的位置
     * @param current_weekCount_of_month	选中的天所在的周
     * @param month							选中的月
     * @param totalWeekCount				此参数不参与计算
     * @param current_week_of_month		当月的周数
     */
    public CalendarPagerAdapter(Context context, ViewPager viewpager,
                                int year, int calendarMonth, int weekFirstDay,
                                int showWeekDay, int selectedPosition,
                                int current_weekCount_of_month, int month,
                                int totalWeekCount, int current_week_of_month) {
        // Unlike the first constructor, the cursor comes from the caller. calendarMonth only feeds
        // getCalendar, while month, week and weekOfMonth are taken as given and are not passed
        // through getCurrent.
        this.selectedPosition = selectedPosition;
        this.selectionMode = showWeekDay;
        Date date = new Date();
        todayDate = new SimpleDateFormat("yyyy-M-d").format(date);
        // The selected day comes from weekFirstDay; todayDate is still refreshed from the clock.
        this.dayOfMonth = weekFirstDay;
        this.year = year;
        this.month = month;
        calendarHelper = new CalendarHelper();
        getCalendar(year, calendarMonth);
        totalWeeks = getWeeksOfMonth();
        this.weekOfMonth = current_week_of_month;
        // As in the first constructor, savedWeek sits one past the given week.
        this.savedWeek = current_weekCount_of_month + 1;
        this.week = current_weekCount_of_month;
        this.context = context;
        this.viewPager = viewpager;
    }

    /**
     * 构造方法
     *
     * @param context     上下文
     * @param viewpager   viewpager
     * @param showWeekDay 选中模式
     */
    public CalendarPagerAdapter(Context context, ViewPager viewpager, int showWeekDay) {
        // Delegates with a null listener, so selectNextDay and selectUpDay skip their callbacks.
        // selectionMode is set only after the delegated constructor has already placed the cursor.
        this(context, viewpager, null);
        this.selectionMode = showWeekDay;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the page range effectively unbounded in both directions around
        // positions 499 to 501, which the first load builds.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(View arg0, int pagerPosition) {
        // Any horizontal scroll offset, or a request for a page below 499, means the initial
        // three-page setup is over; destroyItem also ends it.
        if (viewPager.getScrollX() > 0 || viewPager.getScrollX() < 0) {
            firstLoad = false;
        } else {
            if (pagerPosition < 499) {
                firstLoad = false;
            }
        }

        // The first load builds only positions 499, 500 and 501. Any other position asked for
        // while firstLoad holds is not built here and returns whatever gridViews already has for
        // it.
        if (firstLoad) {
            if (pagerPosition == 500) {
                // Page 500 shows the cursor's own week. The last DateGridAdapter argument, here
                // and elsewhere, is true only for a week-1 page.
                currentAdapter = new DateGridAdapter(showMode, context,
                        context.getResources(), year, month, week,
                        weekOfMonth, selectedPosition,
                        week == 1);
                createGridView(pagerPosition);
                dateAdapters.put(pagerPosition, currentAdapter);
                gridViews.get(pagerPosition).setAdapter(currentAdapter);
                // In selection modes 0 and 3 the initial selection becomes today's cell instead of
                // the selectedPosition that was passed in.
                if (selectionMode == 0 || selectionMode == 3) {
                    selectedPosition = currentAdapter.getTodayPosition();
                }
                // Both the grid and its adapter get the same column, so the highlight and the grid
                // selection agree.
                gridViews.get(pagerPosition).setSelection(selectedPosition);
                currentAdapter.setSeclection(selectedPosition);
            }
            if (pagerPosition == 499) {
                createGridView(pagerPosition);
                // By the indices used throughout, the helper's array holds the week at 0, that
                // month's week count at 1, the year at 2 and the month at 3. For page 499 the
                // cursor itself is left unchanged.
                int[] current_array = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                        month, week, weekOfMonth, showMode);
                dateAdapters.put(pagerPosition, new DateGridAdapter(
                        showMode, context, context.getResources(),
                        current_array[2],
                        current_array[3],
                        current_array[0],
                        current_array[1],
                        selectedPosition,
                        current_array[0] == 1));
                gridViews.get(pagerPosition).setAdapter(dateAdapters.get(pagerPosition));
            }
            if (pagerPosition == 501) {
                createGridView(pagerPosition);
                // Page 501 advances the cursor one week, normalized by getCurrent, before
                // building.
                week++;
                getCurrent();
                dateAdapters.put(pagerPosition, new DateGridAdapter(
                        showMode, context, context.getResources(), year,
                        month, week, weekOfMonth,
                        selectedPosition,
                        week == 1));
                gridViews.get(pagerPosition).setAdapter(dateAdapters.get(pagerPosition));
                // If page 500 is still the current item, the cursor is replaced by the helper's
                // result, so it no longer rests on page 501's week.
                if (viewPager.getCurrentItem() == 500) {
                    int[] current_array = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                            month, week, weekOfMonth, showMode);
                    year = current_array[2];
                    month = current_array[3];
                    week = current_array[0];
                    weekOfMonth = current_array[1];
                }
            }
        }
        if (!firstLoad) {
            // Forward paging: the new page lies beyond the current item. The cursor steps two
            // weeks ahead to build it, then steps back one and takes savedWeek, the week after the
            // first step. This leaves the cursor one week ahead of where it began.
            if (pagerPosition - viewPager.getCurrentItem() > 0) {//向后翻页
                createGridView(pagerPosition);
                week++;
                getCurrent();
                savedWeek = week;
                week++;
                getCurrent();
                currentAdapter = new DateGridAdapter(showMode,
                        context, context.getResources(),
                        year, month, week, weekOfMonth,
                        selectedPosition,
                        week == 1);
                gridViews.get(pagerPosition).setAdapter(
                        currentAdapter);
                dateAdapters.put(pagerPosition, currentAdapter);
                // The current item's adapter may be absent. When present, it gets the shared
                // selectedPosition and is redrawn, so both pages highlight the same column.
                if (dateAdapters.get(viewPager.getCurrentItem()) != null) {
                    gridViews.get(pagerPosition).setSelection(
                            selectedPosition);
                    dateAdapters.get(viewPager.getCurrentItem()).setSeclection(selectedPosition);
                    dateAdapters.get(viewPager.getCurrentItem()).notifyDataSetChanged();
                }
                week--;
                getCurrent();
                week = savedWeek;
                gridViews.get(viewPager.getCurrentItem()).setSelection(
                        selectedPosition);
            }
        }

        if (!firstLoad) {
            // Backward paging: the cursor takes the helper's result, recorded in previousWeek. The
            // helper is then applied once more to get the week of the page being built, so the
            // cursor stays one step short of that page.
            if (pagerPosition - viewPager.getCurrentItem() < 0) {
                createGridView(pagerPosition);
                int current_array[] = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                        month, week, weekOfMonth, showMode);
                year = current_array[2];
                month = current_array[3];
                week = current_array[0];
                weekOfMonth = current_array[1];
                previousWeek = week;
                int[] previous_array = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                        month, week, weekOfMonth, showMode);
                dateAdapters.put(pagerPosition, new DateGridAdapter(
                        showMode, context, context.getResources(),
                        previous_array[2], previous_array[3],
                        previous_array[0], previous_array[1],
                        selectedPosition,
                        previous_array[0] == 1));
                gridViews.get(pagerPosition).setAdapter(dateAdapters.get(pagerPosition));
                if (dateAdapters.get(viewPager.getCurrentItem()) != null) {
                    gridViews.get(pagerPosition).setSelection(selectedPosition);
                    dateAdapters.get(viewPager.getCurrentItem()).setSeclection(selectedPosition);
                    dateAdapters.get(viewPager.getCurrentItem()).notifyDataSetChanged();
                }
            }
        }
        Log.d("arg1", pagerPosition + "arg1");
        // With a null container the view is only created and returned, not attached.
        if (arg0 != null) {
            ((ViewPager) arg0).addView(gridViews.get(pagerPosition));
        }
        // The GridView itself is the page key, which isViewFromObject matches by identity.
        return gridViews.get(pagerPosition);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Once any page is destroyed the first-load path is off, until setIsPagerAdapterFirstLoad
        // turns it back on.
        firstLoad = false;
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved or restored; pages are rebuilt from the cursor fields.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public void finishUpdate(View arg0) {

    }

    /**
     * 创建日历的 GridView
     *
     * @param pagerPosition
     */
    private void createGridView(int pagerPosition) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each page gets a fresh grid with one column per day of a week. Storing it replaces any
        // earlier grid kept for the same position, and the long-click handler is given that
        // position.
        GridView gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        // 去除gridView边框
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
        gridViews.put(pagerPosition, gridView);
        gridView.setOnItemLongClickListener(new ItemLongClickHandler(this,
                gridView, pagerPosition));
        gridView.setOnItemClickListener(new ItemClickHandler(this));
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * 获取当前页面日期数
     */
    public void getCurrent() {
        // A week above weekOfMonth rolls to week 1 of the next month, with December wrapping to
        // January of the next year. A week from 1 up to weekOfMonth - 1 is left as it is.
        if (week > weekOfMonth) {
            if (month + 1 <= 12) {
                month = month + 1;
            } else {
                month = 1;
                year = year + 1;
            }
            week = 1;
            weekOfMonth = getWeeksOfMonth(year,
                    month);
        } else if (week == weekOfMonth) {
            // When the cursor is on the last week and the month does not end on weekday 6, that
            // row is partial and shares days with the next month. It is therefore shown as week 1
            // of the next month.
            int day = getLastDayOfWeek(year,
                    month);
            if (day != 6) {
                if (month + 1 <= 12) {
                    month = month + 1;
                } else {
                    month = 1;
                    year = year + 1;
                }
                week = 1;
                weekOfMonth = getWeeksOfMonth(year,
                        month);
            }
        } else if (week < 1) {
            if (month - 1 >= 1) {
                month = month - 1;
            } else {
                month = 12;
                year = year - 1;
            }
            weekOfMonth = getWeeksOfMonth(year,
                    month);
            // Landing on weekOfMonth - 1 rather than the last week keeps a shared boundary week
            // from being shown twice. A full last week (ending on weekday 6) is not shared.
            week = getLastDayOfWeek(year, month) == 6 ? weekOfMonth : weekOfMonth - 1;
        }
    }

    /**
     * 获取这个月一共有多少周
     *
     * @param year
     * @param month 传过来的确定是当前月信息
     * @return
     */
    public int getWeeksOfMonth(int year, int month) {

        // Counts rows as the leading blank cells plus the days, rounded up to whole weeks; a first
        // weekday of 7 counts as no blanks. For example, 31 days starting on weekday 3 make 34
        // cells, so 34/7+1 = 5 rows, and 28 days starting on weekday 7 make exactly 4. The result
        // is also written to weekCount.
        int week = getWhichDayOfWeek(year,
                month);
        int days = calendarHelper
                .getDaysOfMonth(calendarHelper.isLeapYear(year),
                        month);
        if (week == 7) {
            week = 0;
        }
        if ((days + week) % 7 == 0) {
            weekCount = (days + week) / 7;
        } else {
            weekCount = (days + week) / 7 + 1;
        }
        return weekCount;
    }

    /***
     * 获取这个月第一天是周几
     *
     * @param year
     * @param month 传过来的确定是哪一月信息
     * @return
     */
    public int getWhichDayOfWeek(int year,
                                 int month) {
        return calendarHelper.getWeekdayOfMonth(year, month);
    }

    /***
     * 用来计算每年之间的月的最后一天是周几
     *
     * @param year
     * @param month
     * @return
     */
    public int getLastDayOfWeek(int year, int month) {
        // The leap year is worked out from the year argument.
        int days = calendarHelper.getDaysOfMonth(
                calendarHelper.isLeapYear(year), month);
        // Gives the weekday of the month's last day; getCurrent treats 6 as a month that ends on a
        // full row.
        return calendarHelper.getWeekDayOfLastMonth(year,
                month, days);
    }

    /**
     * 获取当前月有多少天，此月第一天是周几
     *
     * @param year
     * @param month
     */
    public void getCalendar(int year, int month) {
        // Fills leapYear, daysInMonth and firstWeekday for the no-argument getWeeksOfMonth,
        // without touching the cursor fields.
        leapYear = calendarHelper.isLeapYear(year);
        daysInMonth = calendarHelper.getDaysOfMonth(
                leapYear, month);
        firstWeekday = calendarHelper.getWeekdayOfMonth(year,
                month);
    }

    /**
     * 当前月第一天是周几
     */
    private int firstWeekday = 0;
    /**
     * 总周数
     */
    private int weekCount = 0;

    /**
     * 获取总周数
     *
     * @return
     */
    public int getWeeksOfMonth() {
        // Uses the same rounding as getWeeksOfMonth(int, int), but reads the fields set by
        // getCalendar, so it reflects the last month passed there.
        int week = 0;
        if (firstWeekday == 7) {
            week = 0;
        } else {
            week = firstWeekday;
        }
        if ((daysInMonth + week) % 7 == 0) {
            weekCount = (daysInMonth + week) / 7;
        } else {
            weekCount = (daysInMonth + week) / 7 + 1;
        }
        return weekCount;
    }

    /**
     * 刷新相邻页
     */
    private void refreshAdjacentPages() {
        // Rebuilds the current page and both neighbours from the cursor, so gridViews must already
        // hold views at current - 1 and current + 1. The cursor steps back one week, forward two,
        // then back one, each step normalized by getCurrent, and the steps cancel out.
        int current = viewPager.getCurrentItem();
        currentAdapter = new DateGridAdapter(showMode, context, context
                .getResources(), year,
                month, week, weekOfMonth,
                selectedPosition,
                week == 1);
        gridViews.get(current).setAdapter(
                currentAdapter);
        currentAdapter.notifyDataSetChanged();
        dateAdapters.put(current, currentAdapter);

        week--;
        getCurrent();
        dateAdapters.put(current - 1, new DateGridAdapter(showMode,
                context,
                context.getResources(), year,
                month, week, weekOfMonth,
                selectedPosition,
                week == 1));
        gridViews.get(current - 1).setAdapter(dateAdapters.get(current - 1));

        week++;
        getCurrent();
        week++;
        getCurrent();
        dateAdapters.put(current + 1, new DateGridAdapter(showMode,
                context,
                context.getResources(), year,
                month, week, weekOfMonth,
                selectedPosition,
                week == 1));
        gridViews.get(current + 1).setAdapter(dateAdapters.get(current + 1));
        week--;
        getCurrent();
    }

    /**
     * 获取正在选择的日期的对应的年月日
     *
     * @return
     */
    public int[] getCurrentSelectedDate() {
        // Reads the adapter of the current item, so that page must already be built.
        DateGridAdapter dateGriadAdapter = dateAdapters.get(viewPager
                .getCurrentItem());
        int year = dateGriadAdapter.getCurrentYear(selectedPosition);
        int month = dateGriadAdapter.getCurrentMonth(selectedPosition);
        // Day cells hold their numbers as text, parsed here.
        int dayOfMonth = Integer.parseInt(dateGriadAdapter.getDayNumbers()[selectedPosition]);
        // In showMode the reported column is rotated by one: column 0 reports 6, column 1 reports
        // 0 and column 6 reports 5.
        int position = showMode ? (selectedPosition + 6) % 7 : selectedPosition;
        int[] selectedDate = new int[]{year, month, dayOfMonth, position};
        return selectedDate;
    }

    /***
     * 获取当前的DateGridAdapter
     *
     * @return
     */
    public DateGridAdapter getCurrentDateAdapter() {
        return dateAdapters.get(viewPager
                .getCurrentItem());
    }

    /**
     * 获得当前选中的日期是周几
     *
     * @return
     */
    public int getSelectedPostion() {
        // Returns a column index on the current page, from 0 to 6, not a day of the month.
        return selectedPosition;
    }

    /**
     * 判断是否是第一次加载日历
     *
     * @return
     */
    public Boolean getIsPagerAdapterFirstLoad() {
        return firstLoad;
    }

    /**
     * 设定是否为第一次加载
     *
     * @param firstLoad Boolean 是否为第一次加载
     */
    public void setIsPagerAdapterFirstLoad(Boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    /**
     * 改变数据 方法:changDate 改变日期，用于便捷的切换日历，
     *
     * @param year          int 要显示年份
     * @param month         int 要显示月份
     * @param weekFirstDay  int 要选中的天
     */
    public void changDate(int year, int month, int weekFirstDay) {
        // find stays true until a matching cell is found on the current page.
        Boolean find = true;
        Date date = new Date();
        todayDate = new SimpleDateFormat("yyyy-M-d").format(date);
        dayOfMonth = weekFirstDay;
        this.year = year;
        this.month = month;
        calendarHelper = new CalendarHelper();
        getCalendar(year, month);
        totalWeeks = getWeeksOfMonth();
        weekOfMonth = totalWeeks;
        // Uses the same week arithmetic as the first constructor.
        if (firstWeekday == 7) {
            week = (dayOfMonth - 1) / 7 + 1;
        } else {
            if (dayOfMonth <= (7 - firstWeekday)) {
                week = 1;
            } else {
                if ((dayOfMonth - (7 - firstWeekday)) % 7 != 0) {
                    week = (dayOfMonth - (7 - firstWeekday)) / 7 + 2;
                } else {
                    week = (dayOfMonth - (7 - firstWeekday)) / 7 + 1;
                }
            }
        }
        savedWeek = week + 1;
        getCurrent();
        // If the requested day is already on the current page with the same month and year, only
        // the selection moves. The month and year checks keep a spill-over cell from a
        // neighbouring month from matching. The current item's adapter must exist.
        int current = viewPager.getCurrentItem();
        DateGridAdapter dateGridAdapter = dateAdapters.get(current);
        String[] day_numbers = dateGridAdapter.getDayNumbers();
        for (int i = 0; i < day_numbers.length; i++) {
            if (day_numbers[i].equals(weekFirstDay + "")) {
                if (dateGridAdapter.getCurrentMonth(i) == month && dateGridAdapter.getCurrentYear(i) == year) {
                    find = false;
                    dateGridAdapter.setSeclection(i);
                    selectedPosition = i;
                    dateGridAdapter.notifyDataSetChanged();
                }
            }
        }
        // Otherwise the current page and its neighbours are rebuilt around the new cursor. The
        // last cell whose number matches is selected, and the cursor steps back, forward twice and
        // back again, as in refreshAdjacentPages.
        if (find) {
            currentAdapter = new DateGridAdapter(showMode, context, context
                    .getResources(), this.year,
                    this.month, week, weekOfMonth, selectedPosition,
                    week == 1);
            String[] day_nums = currentAdapter.getDayNumbers();
            for (int i = 0; i < day_nums.length; i++) {
                if (day_nums[i].equals(weekFirstDay + "")) {
                    currentAdapter.setSeclection(i);
                    selectedPosition = i;
                }
            }
            gridViews.get(current).setAdapter(
                    currentAdapter);
            currentAdapter.notifyDataSetChanged();
            dateAdapters.put(current, currentAdapter);
            week--;
            getCurrent();
            dateAdapters.put(current - 1, new DateGridAdapter(showMode,
                    context,
                    context.getResources(), this.year,
                    this.month, week, weekOfMonth,
                    selectedPosition,
                    week == 1));
            gridViews.get(current - 1).setAdapter(
                    dateAdapters.get(current - 1));

            week++;
            getCurrent();
            week++;
            getCurrent();
            dateAdapters.put(current + 1, new DateGridAdapter(showMode,
                    context,
                    context.getResources(), this.year,
                    this.month, week, weekOfMonth,
                    selectedPosition,
                    week == 1));
            gridViews.get(current + 1).setAdapter(
                    dateAdapters.get(current + 1));
            week--;
            getCurrent();
        }
    }

    public static boolean isShowMode() {
        return showMode;
    }

    public static void setShowMode(boolean weekDay) {
        // showMode is static, so the change applies to every instance and is passed on to
        // DateGridAdapter's own static setting. Only pages built afterwards use it.
        showMode = weekDay;
        DateGridAdapter.setShowMode(weekDay);
    }

    /**
     * 切换每周第一天的显示方式，用于切换联系课和周会模式
     *
     * @param position 当前的位置
     */
    public void change_week_first_day(int position) {
        // Rebuilds the page at position and both of its neighbours, so gridViews must hold all
        // three. With showMode off, the highlight is placed one column left of selectedPosition.
        GridView pager = gridViews.get(position);
        currentAdapter = new DateGridAdapter(showMode,
                context,
                context.getResources(), year,
                month, week, weekOfMonth,
                selectedPosition,
                week == 1);
        pager.setAdapter(
                currentAdapter);
        currentAdapter.notifyDataSetChanged();
        if (showMode) {
            currentAdapter.setSeclection(selectedPosition);
        } else {
            currentAdapter.setSeclection(selectedPosition - 1);
        }
        dateAdapters.put(position, currentAdapter);


        // The previous neighbour comes from the helper's result without moving the cursor.
        int current_array[] = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                month, week, weekOfMonth, showMode);
        dateAdapters.put(position - 1, new DateGridAdapter(showMode,
                context, context.getResources(),
                current_array[2],
                current_array[3],
                current_array[0],
                current_array[1],
                selectedPosition,
                current_array[0] == 1));
        gridViews.get(position - 1).setAdapter(
                dateAdapters.get(position - 1));


        // The next neighbour needs the cursor one week ahead. Afterwards the helper's result is
        // written back into the cursor.
        week++;
        getCurrent();
        dateAdapters.put(position + 1, new DateGridAdapter(showMode,
                context,
                context.getResources(), year,
                month, week, weekOfMonth,
                selectedPosition,
                week == 1));
        gridViews.get(position + 1).setAdapter(
                dateAdapters.get(position + 1));
        current_array = calendarHelper.getUpCurrentWeekAndCurrentNum(year,
                month, week, weekOfMonth, showMode);
        year = current_array[2];
        month = current_array[3];
        week = current_array[0];
        weekOfMonth = current_array[1];

        if (selectionMode != 0 && selectionMode != 3) {
        }
    }

    /**
     * 选中下一天
     *
     * @param currentPosition
     */
    public void selectNextDay(int currentPosition) {
        // Moves within the page only: column 6 wraps to column 0 of the same week, and the page
        // does not change.
        if (currentPosition < 6) {
            selectedPosition = currentPosition + 1;
        } else {
            selectedPosition = 0;
        }
        DateGridAdapter dateadapter = dateAdapters.get(viewPager
                .getCurrentItem());
        dateadapter.setSeclection(selectedPosition);
        // The listener receives eight values: the selected cell's year, month, day and column,
        // then the cursor's week, month, year and weekOfMonth.
        int[] date = new int[]{dateadapter.getCurrentYear(selectedPosition), dateadapter.getCurrentMonth(selectedPosition),
                Integer.parseInt(dateadapter.getDayNumbers()[selectedPosition]),
                selectedPosition, week, month, year, weekOfMonth

        };
        dateadapter.notifyDataSetChanged();
        if (daySelectListener != null) {
            daySelectListener.onSelectedDay(date);
            daySelectListener.setSeclection(selectedPosition, false);
        }
    }

    /**
     * 选中上一天
     *
     * @param currentPosition
     */
    public void selectUpDay(int currentPosition) {
        // Mirrors selectNextDay: column 0 wraps to column 6 on the same page.
        if (currentPosition > 0) {
            selectedPosition = currentPosition - 1;
        } else {
            selectedPosition = 6;
        }
        DateGridAdapter dateadapter = dateAdapters.get(viewPager
                .getCurrentItem());
        dateadapter.setSeclection(selectedPosition);
        int[] date = new int[]{dateadapter.getCurrentYear(selectedPosition), dateadapter.getCurrentMonth(selectedPosition),
                Integer.parseInt(dateadapter.getDayNumbers()[selectedPosition]),
                selectedPosition, week, month, year, weekOfMonth

        };
        dateadapter.notifyDataSetChanged();
        if (daySelectListener != null) {
            daySelectListener.onSelectedDay(date);
            daySelectListener.setSeclection(selectedPosition, false);
        }
    }

}
