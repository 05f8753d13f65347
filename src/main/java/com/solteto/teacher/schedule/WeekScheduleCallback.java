/*
 * Handles the reply to a one-week schedule request. The JSON is parsed, kept as the fragment's
 * current week, and cached under the first day of the requested week. The per-day markers change
 * only if the calendar's selected date still falls in that week, so a reply for a week the user
 * has left marks nothing. Afterwards every non-null one-week page fragment is told to refresh.
 */
package com.solteto.teacher.schedule;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOneWeekSchedule;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.WeekUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一周课表访问返回
 *
 */
class WeekScheduleCallback extends ResponseCallback {
	final WeekScheduleFragment fragment;
	/**
	 * Fixed when the request is made. It serves as the cache key and is compared with the
	 * currently selected week.
	 */
	final String requestedWeekFirstDay;

	WeekScheduleCallback(WeekScheduleFragment fragment, Context context,
			String requestedWeekFirstDay) {
		super(context);
		this.fragment = fragment;
		this.requestedWeekFirstDay = requestedWeekFirstDay;
	}

	@Override
	public void onSuccess(String json) {
		//获取json数据
		fragment.currentWeek = JsonUtils.getObject(json,
				JsonOneWeekSchedule.class);
		//添加课表数据
		fragment.weekCache.put(requestedWeekFirstDay, fragment.currentWeek);
		//获取当前选中日期
		final int[] currentSelectedDate = fragment.calendarAdapter
				.getCurrentSelectedDate();
		//获取当前选中周一时间
		final String currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(
				currentSelectedDate[0], currentSelectedDate[1],
				currentSelectedDate[2]);
		if (requestedWeekFirstDay.equals(currentWeekFirstDay)) {
			Map<String, List<Schedule>> results = fragment.currentWeek
					.getResults();
			//@：星期几有无数据判断
			List<Boolean> hasSchedules = new ArrayList<Boolean>();
			// Keys A through G are checked in order, giving seven flags, one per weekday column. A
			// key whose list is present, even if empty, counts as having a schedule.
			hasSchedules.add(results.get("A") != null);
			hasSchedules.add(results.get("B") != null);
			hasSchedules.add(results.get("C") != null);
			hasSchedules.add(results.get("D") != null);
			hasSchedules.add(results.get("E") != null);
			hasSchedules.add(results.get("F") != null);
			hasSchedules.add(results.get("G") != null);
			//选中周星期有无数据
			fragment.calendarAdapter.getCurrentDateAdapter().setIsHasCalendar(
					hasSchedules);
		}
		// Entries in pageFragments may be null; those are skipped before refresh is called.
		for (Integer number : fragment.pageFragments.keySet()) {
			OneWeekScheduleFragment fg = (OneWeekScheduleFragment) fragment.pageFragments.get(number);
			if (fg != null)
				fg.refresh();
			System.out.println(number + "--" + fg);
		}
	}

	/**
	 * A failed request changes nothing: no cache entry, no markers and no refresh.
	 */
	@Override
	public void onFailure(int statusCode) {
	}
}
