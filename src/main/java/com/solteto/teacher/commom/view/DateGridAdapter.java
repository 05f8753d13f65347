package com.solteto.teacher.commom.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * The seven days of one week of the week calendar, one grid cell each. Weeks are counted as
 * CalendarPagerAdapter counts them: week 1 of a month is the Sunday-first week that holds its 1st.
 * In show mode the cells run Sunday to Saturday; otherwise Monday to Sunday (the Sunday-first week
 * moved on by one day). Days of the neighbouring months fill the ends of the first and last weeks.
 */
public class DateGridAdapter extends BaseAdapter {

    private static final int DAYS = 7;
    private static boolean showMode = true;

    private final Context context;
    private final Resources res;
    private final CalendarHelper calendarHelper = new CalendarHelper();
    private final String[] dayNumbers = new String[DAYS];
    private final int[] cellYears = new int[DAYS];
    private final int[] cellMonths = new int[DAYS];
    /**
     * Fixed for the adapter's lifetime; drawing in the other mode takes a new adapter.
     */
    private final boolean cellShowMode;
    private int selectedPosition;
    private List<Boolean> hasCalendar;

    /**
     * @param showMode         Sunday-first cells when true, Monday-first otherwise
     * @param year             year of the week's month
     * @param month            the week's month, 1 to 12
     * @param week             the week within the month, 1-based
     * @param weekOfMonth      the number of weeks of that month
     * @param selectedPosition the selected cell
     * @param firstWeek        whether the week is the month's first (the days follow from
     *                         week alone)
     */
    public DateGridAdapter(boolean showMode, Context context, Resources res, int year, int month,
            int week, int weekOfMonth, int selectedPosition, boolean firstWeek) {
        this.cellShowMode = showMode;
        this.context = context;
        this.res = res;
        this.selectedPosition = selectedPosition;
        fillWeek(year, month, week);
    }

    /**
     * The day shown by cell i is (week - 1) * 7 + i - lead + 1 of the month, lead being the
     * weekday (Sunday 0) of its 1st; Monday-first cells show the next day.
     */
    private void fillWeek(int year, int month, int week) {
        int lead = calendarHelper.getWeekdayOfMonth(year, month);
        int daysInMonth = calendarHelper.getDaysOfMonth(year, month);
        // The neighbouring months wrap the year: before January comes December of year - 1, after
        // December comes January of year + 1.
        int prevYear = month == 1 ? year - 1 : year;
        int prevMonth = month == 1 ? 12 : month - 1;
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        int daysInPrevMonth = calendarHelper.getDaysOfMonth(prevYear, prevMonth);
        for (int i = 0; i < DAYS; i++) {
            // Example: the 1st is a Wednesday (lead 3), week 1. Sunday-first cell 0 gives 0 + 0 -
            // 3 + 1 = -2; Monday-first gives -1, one day later.
            int day = (week - 1) * DAYS + i - lead + 1 + (cellShowMode ? 0 : 1);
            if (day < 1) {
                // day is 0 or less here, so it counts back from the previous month's last day:
                // with 31 days, day -2 shows 29 and day 0 shows 31.
                dayNumbers[i] = String.valueOf(daysInPrevMonth + day);
                cellYears[i] = prevYear;
                cellMonths[i] = prevMonth;
            } else if (day > daysInMonth) {
                // Example: day 33 of a 30-day month shows as the next month's 3rd.
                dayNumbers[i] = String.valueOf(day - daysInMonth);
                cellYears[i] = nextYear;
                cellMonths[i] = nextMonth;
            } else {
                dayNumbers[i] = String.valueOf(day);
                cellYears[i] = year;
                cellMonths[i] = month;
            }
        }
    }

    /**
     * Records the mode CalendarPagerAdapter switched to; each adapter draws in the mode given to
     * its constructor, which that pager passes from the same flag.
     */
    public static void setShowMode(boolean weekDay) {
        showMode = weekDay;
    }

    /**
     * The day numbers of the seven cells, as text.
     */
    public String[] getDayNumbers() {
        // The array itself, not a copy; callers parse these strings back to numbers.
        return dayNumbers;
    }

    /**
     * position is a cell from 0 to 6; the year and month belong to that cell, which differ from
     * the week's own for neighbouring-month days.
     */
    public int getCurrentYear(int position) {
        return cellYears[position];
    }

    public int getCurrentMonth(int position) {
        return cellMonths[position];
    }

    /**
     * The cell of today, or 0 when today is not in this week.
     */
    public int getTodayPosition() {
        return Math.max(0, todayCell());
    }

    /**
     * The cell of today, or -1.
     */
    private int todayCell() {
        // Read on every call, so the today highlight follows the date whenever the cells are
        // redrawn.
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // Calendar.MONTH counts from 0, while the cells keep months as 1 to 12.
            if (cellYears[i] == today.get(Calendar.YEAR) && cellMonths[i] == today.get(Calendar.MONTH) + 1
                    && Integer.parseInt(dayNumbers[i]) == today.get(Calendar.DAY_OF_MONTH)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks the selected cell; call notifyDataSetChanged to redraw.
     */
    public void setSeclection(int position) {
        selectedPosition = position;
    }

    /**
     * Which days of the week have lessons, Monday first ("A" to "G" of the week schedule); the
     * cells with lessons show a dot.
     */
    public void setIsHasCalendar(List<Boolean> hasCalendar) {
        // The list is kept without copying, so later changes to it show on the next redraw.
        this.hasCalendar = hasCalendar;
        notifyDataSetChanged();
    }

    private boolean hasLessons(int position) {
        // Sunday-first cells are turned to the Monday-first index: Sunday is the last.
        int index = cellShowMode ? (position + 6) % DAYS : position;
        // A null list, a list shorter than the index, or a null entry all leave the cell without a
        // dot.
        return hasCalendar != null && index < hasCalendar.size() && Boolean.TRUE.equals(hasCalendar.get(index));
    }

    @Override
    public int getCount() {
        return DAYS;
    }

    @Override
    public String getItem(int position) {
        return dayNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cell cell;
        if (convertView == null) {
            // density turns the Cell's dp sizes into pixels.
            cell = new Cell(context, res.getDisplayMetrics().density);
            convertView = cell.layout;
            convertView.setTag(cell);
        } else {
            // Recycled views are expected to carry the Cell tag set just above.
            cell = (Cell) convertView.getTag();
        }
        cell.dayView.setText(dayNumbers[position]);
        boolean selected = position == selectedPosition;
        boolean today = position == todayCell();
        // Each Cell builds its own GradientDrawable, so recolouring it leaves other cells alone.
        GradientDrawable circle = (GradientDrawable) cell.dayView.getBackground();
        circle.setColor(selected ? Color.parseColor("#1dc5b3") : Color.TRANSPARENT);
        // Selection wins over today: a selected today cell shows white text on the filled circle.
        if (selected) {
            cell.dayView.setTextColor(Color.WHITE);
        } else if (today) {
            cell.dayView.setTextColor(Color.parseColor("#1dc5b3"));
        } else {
            cell.dayView.setTextColor(Color.DKGRAY);
        }
        cell.dotView.setVisibility(hasLessons(position) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * One day cell: the day number in a circle (filled when selected) and a dot under it.
     */
    static class Cell {
        final LinearLayout layout;
        final TextView dayView;
        final View dotView;

        Cell(Context context, float density) {
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            layout.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.TRANSPARENT);
            dayView.setBackgroundDrawable(circle);
            // Width and height are equal, so the oval background draws as a circle.
            int size = (int) (32 * density);
            layout.addView(dayView, new LinearLayout.LayoutParams(size, size));
            dotView = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#f5a000"));
            dotView.setBackgroundDrawable(dot);
            int dotSize = (int) (5 * density);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.topMargin = (int) (2 * density);
            layout.addView(dotView, dotParams);
        }
    }
}
