package com.solteto.teacher.utils;

import java.util.Calendar;

/**
 * The Monday that starts a week, as the server's week_start: the Unix time in seconds of that
 * Monday at 00:00 local time, as text. Months are 1 to 12.
 */
public class WeekUtils {

    private WeekUtils() {
    }

    /** The week of today. */
    public static String getNowWeekFisrDay() {
        Calendar today = Calendar.getInstance();
        return mondayOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 0);
    }

    /** The week that holds the given day. */
    public static String getCurWeekFirstDay(int year, int month, int day) {
        return mondayOf(year, month, day, 0);
    }

    /** The week after the one that holds the given day. */
    public static String getNextWeekFirstDay(int year, int month, int day) {
        return mondayOf(year, month, day, 1);
    }

    /** The week before the one that holds the given day. */
    public static String getUPWeekFirstDay(int year, int month, int day) {
        return mondayOf(year, month, day, -1);
    }

    private static String mondayOf(int year, int month, int day, int weekOffset) {
        Calendar c = Calendar.getInstance();
        // clear() drops the time-of-day fields, so the result is 00:00:00.000 of that day, not the
        // time of the call.
        c.clear();
        // Calendar counts months from 0, so the 1 to 12 month is shifted down.
        c.set(year, month - 1, day);
        // Days back to Monday: Monday 0, Tuesday 1 ... Sunday 6.
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7: Sunday gives (1+5)%7=6, so it belongs to the
        // week begun six days earlier. Whole weeks are then added.
        c.add(Calendar.DAY_OF_MONTH, -back + 7 * weekOffset);
        // Whole seconds, truncated; the local time zone applies, so the same day gives different
        // numbers in different zones.
        return String.valueOf(c.getTimeInMillis() / 1000L);
    }
}
