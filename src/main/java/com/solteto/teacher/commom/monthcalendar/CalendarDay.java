/*
 * Holds the display state of one calendar grid cell: its day number, whether it belongs to the
 * month shown, weekend and holiday flags, lunar text, and the schedule summary that
 * CalendarAdapter fills in and draws.
 */
package com.solteto.teacher.commom.monthcalendar;

public class CalendarDay {

	/**
	 * Day of month; padding cells outside the shown month carry the neighbouring month's day
	 * number.
	 */
	private int date;
	private boolean isHoliday;
	private boolean isThisMonth;
	private boolean isWeekend;
	private String lunarDate;
	private boolean isHasSchedule;
	/**
	 * Number of scheduled courses for the day; -1 when the refreshed schedule had none.
	 */
	private int scheduleCount;
	private int type; // 0-表示空，1-表示有课程，且至少一门状态不为3，2-表示有课程，且状态都为3
	
	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public String getNongliDate() {
		return lunarDate;
	}

	public void setNongliDate(String lunarDate) {
		this.lunarDate = lunarDate;
	}

	public boolean isThisMonth() {
		return isThisMonth;
	}

	public void setThisMonth(boolean isThisMonth) {
		this.isThisMonth = isThisMonth;
	}
	
	public boolean isHoliday() {
		return isHoliday;
	}

	public void setHoliday(boolean isHoliday) {
		this.isHoliday = isHoliday;
	}
	
	public boolean isWeekend() {
		return isWeekend;
	}

	public void setWeekend(boolean isWeekend) {
		this.isWeekend = isWeekend;
	}
	
	
	public boolean isHasSchedule() {
		return isHasSchedule;
	}

	public void setHasSchedule(boolean isHasSchedule) {
		this.isHasSchedule = isHasSchedule;
	}

	public int getScheduleCount() {
		return scheduleCount;
	}

	public void setScheduleCount(int scheduleCount) {
		this.scheduleCount = scheduleCount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


}
