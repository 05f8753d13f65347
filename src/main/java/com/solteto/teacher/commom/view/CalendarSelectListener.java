package com.solteto.teacher.commom.view;

/**
 * Told by a {@link CalendarPagerAdapter} when a day of the week calendar is selected.
 */
public interface CalendarSelectListener {

    /**
     * @param date year, month, day of month and cell of the selected day, then the pager's week,
     *             month, year and number of weeks of that month
     */
    void onSelectedDay(int[] date);

    /**
     * @param position the selected cell, 0 to 6
     * @param fromUser true when the user tapped the day, false when the calendar moved itself
     */
    void setSeclection(int position, boolean fromUser);
}
