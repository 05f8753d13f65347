package com.solteto.teacher.utils;

import android.content.Context;

import com.solteto.teacher.commom.monthcalendar.CalendarDay;

import java.util.List;

/**
 * Screen size and month-grid helpers.
 */
public class CommonUtils {

    public static int getScreenWidth(Context context) {
        // Width in pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Index of the first cell that belongs to the shown month, or -1 when there is none.
     */
    public static int getFirstIndexOf(List<CalendarDay> days) {
        // days must not be null; unlike getDayFlag, null throws here.
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).isThisMonth()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the last cell that belongs to the shown month, or -1 when there is none.
     */
    public static int getLastIndexOf(List<CalendarDay> days) {
        // Scans from the end, so trailing cells of the next month are passed over.
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).isThisMonth()) {
                return i;
            }
        }
        return -1;
    }
}
