package com.solteto.teacher.utils;

/**
 * The name under which the month schedule calls CalendarUtils.getDayFlag; the logic is in
 * CalendarUtils.
 */
public class CalendarDayUtils extends CalendarUtils {

    /**
     * No instances: the inherited static methods are reached through the class name.
     */
    private CalendarDayUtils() {
    }
}
