/*
 * Deletes one booking row when its dialog option is chosen. The row's timeLong is added back to
 * the screen's total_class, the row is removed through the adapter, and the four parallel lists
 * (dates, weeks, durations, times) are rebuilt from bookingItems so each stays index-aligned with
 * the displayed rows.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

import com.solteto.teacher.utils.LogUtils;

class BookingClassDeleteListener implements DialogInterface.OnClickListener {
    final BookingClassItemLongClickListener owner;
    final int position;

    BookingClassDeleteListener(BookingClassItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.showToast(owner.activity, "删除");
        LogUtils.e("ykl", "itemsBeans1:" + owner.activity.bookingItems.size()
                + "-----" + position);
        // Both values are strings parsed as doubles, so a non-numeric value throws
        // NumberFormatException. The duration must be read before remove(position), because after
        // removal that index holds another row or is past the end. Example: a 1.5 row with a total
        // of 3 gives 4.5, shown and stored as "4.5".
        Double temp = Double.parseDouble(owner.activity.bookingItems.get(
                position).getTimeLong())
                + Double.parseDouble(owner.activity.bookingInfo.getTotal_class());
        owner.activity.totalClassView.setText(temp + "");
        owner.activity.bookingInfo.setTotal_class(temp + "");
        owner.activity.bookingAdapter.remove(position);
        // The lists are cleared and refilled rather than trimmed at one index, so every entry ends
        // up at the same index as its row in bookingItems.
        owner.activity.dateList.clear();
        LogUtils.e("ykl", "itemsBeans2:" + owner.activity.bookingItems.size()
                + "-----" + position);
        owner.activity.weekList.clear();
        owner.activity.timeLongList.clear();
        owner.activity.timeList.clear();
        for (int i = 0; i < owner.activity.bookingItems.size(); i++) {
            owner.activity.dateList.add(owner.activity.bookingItems.get(i).getDate());
            owner.activity.weekList.add(owner.activity.bookingItems.get(i).getWeeb());
            owner.activity.timeLongList.add(owner.activity.bookingItems.get(i)
                    .getTimeLong());
            owner.activity.timeList.add(owner.activity.bookingItems.get(i).getTime());
        }
        // The list is redrawn only after the total and the parallel lists are updated.
        owner.activity.bookingAdapter.notifyDataSetChanged();
    }
}
