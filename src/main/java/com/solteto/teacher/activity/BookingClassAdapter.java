/*
 * Binds each booking-class item to one list row by copying its date, the value from getWeeb and
 * its time into three text views. BaseListAdapter supplies the row layout and the view-holder
 * reuse.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class BookingClassAdapter extends BaseListAdapter<BookingClassActivity.BookingClassItem> {
    /**
     * Back-reference to the owning booking screen; convert does not read it.
     */
    final BookingClassActivity activity;

    BookingClassAdapter(BookingClassActivity activity, Context context, List<BookingClassActivity.BookingClassItem> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, BookingClassActivity.BookingClassItem item, final int position) {
        viewHolder.setText(R.id.date_items, item.getDate());
        viewHolder.setText(R.id.weeks_items, item.getWeeb());
        viewHolder.setText(R.id.time_items, item.getTime());
    }
}
