package com.solteto.teacher.commom.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A long press on a day of the week calendar selects that day too, when its grid is the page the
 * pager shows.
 */
class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    final CalendarPagerAdapter adapter;
    final GridView gridView;
    final int pagerPosition;

    ItemLongClickHandler(CalendarPagerAdapter adapter, GridView gridView, int pagerPosition) {
        this.adapter = adapter;
        this.gridView = gridView;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // selectDay works on the shown page's adapter, so presses on other pages' grids are left
        // unconsumed.
        if (adapter.viewPager.getCurrentItem() != pagerPosition) {
            return false;
        }
        ItemClickHandler.selectDay(adapter, position);
        // Returning true consumes the press, so no item click follows it.
        return true;
    }
}
