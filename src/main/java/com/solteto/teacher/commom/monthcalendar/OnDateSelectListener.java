/*
 * Callback that receives the day of month picked in the calendar grid.
 */
package com.solteto.teacher.commom.monthcalendar;

public interface OnDateSelectListener {
	 public void onSelect(int day);
}
