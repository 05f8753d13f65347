/*
 * Month-calendar arithmetic for a week-by-week view: leap years, days per month, the weekday of a
 * date as 0 (Sunday) to 6 (Saturday), and how many Sunday-first week rows a month spans.
 * getWeeksOfMonth and getLastDayOfWeek build on those helpers, and getUpCurrentWeekAndCurrentNum
 * uses both to step a week index across month and year ends. The helpers also overwrite the
 * instance fields with their latest result.
 */
package com.solteto.teacher.commom.view;

import java.util.Calendar;

public class CalendarHelper {
	private int daysOfMonth = 0; // 每月的天数
	private int firstWeekday = 0; // 每月的第一天是星期几
	private int lastWeekday = 0; // 每月的最后一天是星期几

	/**
	 * 判断这一年是不是闰年
	 */
	public boolean isLeapYear(int year) {
		// Gregorian rule: 1900 is not leap (divisible by 100 but not 400), while 2000 and 2024
		// are.
		return ((year % 100 == 0) && (year % 400 == 0))
				|| ((year % 100 != 0) && (year % 4 == 0));
	}

	/**
	 * 得到每个月天数
	 */
	public int getDaysOfMonth(boolean isLeapyear, int month) {
		// A month outside 1 to 12 matches no case, so the value the field kept from the previous
		// call is returned.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysOfMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysOfMonth = 30;
			break;
		case 2:
			if (isLeapyear) {
				daysOfMonth = 29;
			} else {
				daysOfMonth = 28;
			}
		}
		return daysOfMonth;
	}

	/**
	 * 某年某月的第一天是星期几
	 */
	public int getWeekdayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are 0-based, hence month - 1.
		cal.set(year, month - 1, 1);
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6.
		firstWeekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return firstWeekday;
	}

	/**
	 * 某一天是星期几
	 */
	public int getWeekDayOfLastMonth(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, day);
		lastWeekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return lastWeekday;
	}

	/**
	 * 
	 * 某年某月有多少天
	 */
	public int getDaysOfMonth(int year, int month) {
		boolean leapYear = isLeapYear(year);
		return getDaysOfMonth(leapYear, month);
	}

	/**
	 * 当前点击的是哪一周
	 * 
	 * @return int[] result 当前周、该月的周数、年、月
	 */
	public int[] getUpCurrentWeekAndCurrentNum(int year, int month, int day,
			int mWeeks, boolean isSunday) {
		int result[] = new int[4];
		int currentWeek = day - 1;
		int currentMonth = month;
		int currentYear = year;
		int weeks = mWeeks;
		// 超出当前月的最后一周
		if (currentWeek > mWeeks) {
			// Past the last week, move to week 1 of the next month, with December wrapping to
			// January of the next year.
			currentWeek = 1;
			if (currentMonth + 1 > 12) {
				currentMonth = 1;
				currentYear++;
			} else {
				currentMonth += 1;
			}
			weeks = getWeeksOfMonth(currentYear, currentMonth);
		} else if (currentWeek == mWeeks) {
			// 在当前的最后一周
			int lastday = this.getLastDayOfWeek(currentYear, currentMonth);
			// If the last day is not Saturday (6), the final row is shared with next month and is
			// shown as that month's week 1.
			if (lastday != 6) {
				currentWeek = 1;
				if (currentMonth + 1 > 12) {
					currentMonth = 1;
					currentYear++;
				} else {
					currentMonth += 1;
				}
				weeks = getWeeksOfMonth(currentYear, currentMonth);
			}
		} else if (currentWeek < 1) {
			// For example, January 2024 steps back to December 2023, which has 6 rows and ends on
			// a Sunday (0), so week 5 is chosen.
			if (currentMonth - 1 < 1) {
				currentMonth = 12;
				currentYear--;
			} else {
				currentMonth -= 1;
			}
			weeks = getWeeksOfMonth(currentYear, currentMonth);
			if (isSunday) {
				int lastday = this.getLastDayOfWeek(currentYear, currentMonth);
				// 是否是最后一周的最后一天
				if (lastday == 6) {
					currentWeek = weeks;
				} else {
					currentWeek = weeks - 1;
				}
			} else {
				int lastday = this.getLastDayOfWeek(currentYear, currentMonth);
				// 是否是最后一周的最后一天
				if (lastday == 6) {
					currentWeek = weeks;
				} else {
					currentWeek = weeks - 1;
				}
			}
		}

		result[0] = currentWeek;
		result[1] = weeks;
		result[2] = currentYear;
		result[3] = currentMonth;
		return result;
	}

	/**
	 * 某年某月有多少周
	 */
	public int getWeeksOfMonth(int year, int month) {
		int firstweekday = getWeekdayOfMonth(year, month);
		int fullDays = getDaysOfMonth(this.isLeapYear(year), month);
		if (firstweekday == 7) {
			firstweekday = 0;
		}
		int weeks = 0;
		// Rounds up: a month starting on Friday (5) with 31 days gives 36 / 7 = 5, plus 1 for the
		// remainder, so 6 rows.
		if ((fullDays + firstweekday) % 7 == 0) {
			weeks = (fullDays + firstweekday) / 7;
		} else {
			weeks = (fullDays + firstweekday) / 7 + 1;
		}
		return weeks;
	}

	/**
	 * 某月最后一周的最后一天是星期几
	 */
	public int getLastDayOfWeek(int year, int month) {
		boolean isLeapYear = this.isLeapYear(year);
		int fullDays = getDaysOfMonth(isLeapYear, month);
		return getWeekDayOfLastMonth(year, month, fullDays);
	}
}
