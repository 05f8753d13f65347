/*
 * Keeps the month fragment in step with its calendar pager. When a page is selected, it records
 * the year and month, updates the title and shade text, and requests that month's data. When
 * dragging starts, it shows a blank shade. When the pager settles, it picks up the new page's grid
 * and adapter, reselects the current day and repaints the schedule.
 */
package com.solteto.teacher.schedule;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.solteto.teacher.commom.monthcalendar.CalendarAdapter;
import com.solteto.teacher.utils.CalendarUtils;

class MonthSchedulePageListener implements ViewPager.OnPageChangeListener
{
    final MonthScheduleFragment fragment;

    MonthSchedulePageListener(MonthScheduleFragment monthScheduleFragment) {
        fragment = monthScheduleFragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

        // State 1 is ViewPager's dragging state and 0 is its idle state.
        if (i  == 1) {
            fragment.shaderView.setText("");
            fragment.shaderView.setVisibility(View.VISIBLE);
        }
        if (i == 0) {

            // The grid is looked up by centerPage, which onPageSelected sets, so the settled
            // page's grid is found only after selection. If no grid is found, only the shade is
            // hidden.
            fragment.currentGridView = (GridView) fragment.viewPager.findViewById(fragment.centerPage);
            if(fragment.currentGridView != null) {
                fragment.calendarAdapter = (CalendarAdapter) fragment.currentGridView.getAdapter();
                fragment.days = fragment.calendarAdapter.getList();
                int k = CalendarUtils.getDayFlag(fragment.days, fragment.currentDay);
                fragment.onSelect(fragment.currentDay);
                fragment.calendarAdapter.setSelectedPosition(k);
                fragment.calendarAdapter.refreshScedule(fragment.monthSchedule);
            }
            fragment.shaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {

    }

    @Override
    public void onPageSelected(int i) {
        int j = com.solteto.teacher.commom.monthcalendar.CalendarUtils.getTimeByPosition(i, fragment.currentYear, fragment.currentMonth, "year");
        int k = com.solteto.teacher.commom.monthcalendar.CalendarUtils.getTimeByPosition(i, fragment.currentYear, fragment.currentMonth, "month");
        fragment.selectedYear = j;
        fragment.selectedMonth = k;
        fragment.yearMonthView.setText(String.format("%04d年%02d月",new Object[]{
                Integer.valueOf(j), Integer.valueOf(k)
        }));
        fragment.centerPage = i;
        fragment.shaderView.setText(fragment.yearMonthView.getText());
        fragment.getOnMonthData(j, k);
    }
}
