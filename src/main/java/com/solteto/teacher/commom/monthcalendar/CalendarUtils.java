/*
 * Date helpers for the month calendar: current date parts, weekday and month-length arithmetic,
 * zero-padded date strings, and initCalendar, which builds the 42-cell grid of CalendarDay objects
 * that CalendarAdapter shows. initCalendar relies on getWeekDay and getDaysOfMonth to place day 1
 * in its weekday column and to fill the cells before and after the month. The last two methods
 * list seven days starting today, as formatted strings or as Date objects.
 */
package com.solteto.teacher.commom.monthcalendar;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtils {

	public static int getCurrentYear() {

		int year;
		Time t = new Time();
		t.setToNow();
		year = t.year;
		return year;

	}

	public static int getCurrentMonth() {

		int month;
		Time t = new Time();
		t.setToNow();
		month = t.month + 1;// 返回的month值需要+1
		return month;

	}

	public static int getCurrentDay() {

		int day;
		Time t = new Time();
		t.setToNow();
		day = t.monthDay;
		return day;

	}

	/**
	 * Maps a pager-style position to a month offset from the given year and month, with position
	 * 500 standing for that month itself; each step moves one month, wrapping the year. For
	 * example, position 502 from month 12 gives month 2 of the next year, and position 499 from
	 * month 1 gives month 12 of the previous year. Flag "year" returns the year; any other flag
	 * returns the month.
	 */
	public static int getTimeByPosition(int position, int year, int month,
			String flag) {
		if (position > 500) {
			for (int i = 500; i < position; i++) {
				month += 1;
				if (month == 13) {
					month = 1;
					year += 1;
				}
			}
		} else if (position < 500) {
			for (int i = 500; i > position; i--) {
				month -= 1;
				if (month == 0) {
					month = 12;
					year -= 1;
				}
			}
		}
		if (flag.equals("year")) {

		} else {

			return month;
		}
		return year;
	}

	public static int getWeekDay(String datetime) {

		int weekDay;
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(dateFormat.parse(datetime));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Calendar counts Sunday as 1 through Saturday as 7; this maps them to 0 for Sunday
		// through 6 for Saturday. If parsing failed, cal still holds the current moment, so
		// today's weekday comes back.
		weekDay = cal.get(Calendar.DAY_OF_WEEK);
		if (weekDay == Calendar.SUNDAY) {
			weekDay = 0;
		} else {
			weekDay = weekDay - 1;
		}
		return weekDay;

	}

	public static boolean isLeapYear(int year) {

		boolean isLeapyear = false;
		if ((year % 400 == 0) || (year % 100 != 0 && year % 4 == 0)) {
			isLeapyear = true;
		}
		return isLeapyear;

	}

	public static int getDaysOfMonth(int year, int month) {

		int days;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		// February and any value outside 1 to 12 land here and get 28 or 29 days.
		default:
			if (isLeapYear(year)) {
				days = 29;
			} else {
				days = 28;
			}
			break;
		}
		return days;

	}

	public static String getFormatDate(int year, int month) {

		String formatDateStr;
		String yearStr = year + "";
		String monthStr;
		if (month < 10) {
			monthStr = "0" + month;
		} else {
			monthStr = month + "";
		}
		formatDateStr = yearStr + "-" + monthStr + "-01";

		return formatDateStr;

	}

	public static String getFormatDate(int year, int month, int day) {

		String formatDateStr;
		String yearStr = year + "";
		String monthStr;
		String dayStr;
		if (month < 10) {
			monthStr = "0" + month;
		} else {
			monthStr = month + "";
		}
		if (day < 10) {
			dayStr = "0" + day;
		} else {
			dayStr = day + "";
		}
		formatDateStr = yearStr + "-" + monthStr + "-" + dayStr;

		return formatDateStr;

	}

	 

	/**
	 * dateTime must start with a four-digit year and be in yyyy-MM-dd form, because its weekday
	 * decides the column of day 1. For a 31-day month whose date falls on weekday 5, days 1 to 31
	 * fill indexes 5 to 35; since weekDay is at most 6, the month always ends by index 36, inside
	 * the 42 cells.
	 */
	public static List<CalendarDay>  initCalendar(String dateTime, int month)
			throws Exception {

		int year = Integer.parseInt(dateTime.substring(0, 4));
		int[] dates = new int[42]; // 六行七列
		for (int i = 0; i < dates.length; i++) {
			dates[i] = -1;
		}
		int weekDay;
		int day = 1;
		int currentMonthDays = CalendarUtils.getDaysOfMonth(year, month);
		weekDay = CalendarUtils.getWeekDay(dateTime);
		for (int i = weekDay; i < weekDay + currentMonthDays; i++) {
			dates[i] = day;
			day++;
		}
		List<CalendarDay> days = new ArrayList<CalendarDay>();
		for (int i = 0; i < dates.length; i++) {
			CalendarDay d = new CalendarDay();
			d.setDate(dates[i]);
			if (dates[i] == -1) {
				d.setNongliDate("");
				d.setThisMonth(false);
				d.setWeekend(false);
			} else {
				d.setThisMonth(true);
				weekDay = CalendarUtils.getWeekDay(CalendarUtils.getFormatDate(
						year, month, dates[i]));
				if (weekDay == 0 || weekDay == 6) {
					d.setWeekend(true);
				} else {
					d.setWeekend(false);
				}
			}
			days.add(d);
		}
		int first = com.solteto.teacher.utils.CommonUtils.getFirstIndexOf(days);
		int last = com.solteto.teacher.utils.CommonUtils.getLastIndexOf(days);
		// 设置剩下的天数
		int j = CalendarUtils.getDaysOfMonth(year, month == 1 ? 12 : month - 1);
		for (int i = first - 1; i >= 0; i--) {
			days.get(i).setDate(j);
			j--;
		}

		j = 1;
		for (int i = last + 1; i < days.size(); i++) {
			days.get(i).setDate(j);
			j++;
		}
		return days;

	}

	public static List<String> currentDateWeeks() {

		List<String>  weekList = new ArrayList<String>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy年MM月dd日 EE");
		Date date = new Date();
		int currentDay = date.getDay();
		// 保存从今天起7天的日期
		List dateList = new ArrayList();
		//减去1天时间的毫秒
		Long startTime = date.getTime() - 24 * 3600000L;

		
		
		for(int i=1;i<=7;i++){
			Date newDate = new Date();
			newDate.setTime(startTime + i * 24 * 3600000);
			dateList.add(i-1, newDate);
			weekList.add(simpleDateFormat.format(newDate));
		}
		
		
		 
		return weekList;

	}
	
public static List<Date> currentDateWeeksDate() {
		
		List<String>  weekList = new ArrayList<String>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy年MM月dd日 EE");
		Date date = new Date();
		int currentDay = date.getDay();
		// 保存从今天起7天的日期
		List<Date> dateList = new ArrayList<Date>();
		//减去1天时间的毫秒
		Long startTime = date.getTime() - 24 * 3600000L;

		
		
		for(int i=1;i<=7;i++){
			Date newDate = new Date();
			newDate.setTime(startTime + i * 24 * 3600000);
			dateList.add(i-1, newDate);
			
		}
		
		
		 
		return dateList;

	}
}
