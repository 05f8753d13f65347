package com.solteto.teacher.commom.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a day of the week calendar selects it and tells the calendar's listener, as a choice of
 * the user.
 */
class ItemClickHandler implements AdapterView.OnItemClickListener {
    final CalendarPagerAdapter adapter;

    ItemClickHandler(CalendarPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectDay(adapter, position);
    }

    /**
     * Selects the cell on the page now shown; the date passed on has the same layout as the one
     * of CalendarPagerAdapter.selectNextDay.
     */
    static void selectDay(CalendarPagerAdapter adapter, int position) {
        // Works on the adapter of the page shown now; when none is stored for that page the tap is
        // ignored.
        DateGridAdapter dateAdapter = adapter.dateAdapters.get(adapter.viewPager.getCurrentItem());
        if (dateAdapter == null) {
            return;
        }
        adapter.selectedPosition = position;
        dateAdapter.setSeclection(position);
        // Year, month and day come from the cell, so a neighbouring-month day keeps its own year
        // and month; the rest comes from the pager.
        int[] date = new int[]{dateAdapter.getCurrentYear(position), dateAdapter.getCurrentMonth(position),
                Integer.parseInt(dateAdapter.getDayNumbers()[position]),
                position, adapter.week, adapter.month, adapter.year, adapter.weekOfMonth};
        // Redraws so the filled circle moves to the new cell.
        dateAdapter.notifyDataSetChanged();
        if (adapter.daySelectListener != null) {
            adapter.daySelectListener.onSelectedDay(date);
            // Always true here, since this runs only for a tap or a long press.
            adapter.daySelectListener.setSeclection(position, true);
        }
    }
}
