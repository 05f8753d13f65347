package com.solteto.teacher.utils;

import com.solteto.teacher.commom.monthcalendar.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date texts and lookups in a month grid.
 */
public class CalendarUtils {

    // Timestamps below this are taken as seconds, above as milliseconds (10 digits vs 13).
    private static final long SECONDS_LIMIT = 100000000000L;

    protected CalendarUtils() {
    }

    /**
     * The day of the given time, as "yyyy-MM-dd".
     */
    public static String longToStringTime(long timeMillis) {
        // A new format on each call, since SimpleDateFormat is not thread-safe. Uses the default
        // locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Formats a timestamp text in seconds or milliseconds with the pattern. Text that is not a
     * number is given back as it is.
     */
    public static String longToStringTime(String time, String pattern) {
        long value;
        try {
            // Surrounding spaces are allowed. A null time is not caught here and throws
            // NullPointerException.
            value = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        // For example, a 10-digit 1500000000 becomes 1500000000000 ms, while 13-digit values are
        // left alone. Negative values are also multiplied.
        if (value < SECONDS_LIMIT) {
            value *= 1000L;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value));
    }

    /**
     * Index in the grid of the given day of the shown month, or -1 when the month has no such day.
     */
    public static int getDayFlag(List<CalendarDay> days, int day) {
        if (days == null) {
            return -1;
        }
        for (int i = 0; i < days.size(); i++) {
            CalendarDay calendarDay = days.get(i);
            // Only cells of the shown month count, so a leading "30" from the month before is
            // skipped.
            if (calendarDay.isThisMonth() && calendarDay.getDate() == day) {
                return i;
            }
        }
        return -1;
    }
}
