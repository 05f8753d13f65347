/*
 * Reacts to a change of week page. It shows the newly selected date and weekday in the header,
 * refreshes the top calendar, and requests the new week's schedule. It then moves the day schedule
 * pager seven single pages in the same direction. It works with the day-pager listener through the
 * fragment's loadPending flag: dragging this pager sets the flag, and the steps made here set it
 * again, so each resulting day-page change is only recorded there. lastPage holds the previous
 * week page index so the direction can be told.
 */
package com.solteto.teacher.schedule;

import android.support.v4.view.ViewPager;

import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.WeekUtils;

/**
 * 切换周时切换天菜单列表监听器
 *
 */
class WeekPageChangeListener implements ViewPager.OnPageChangeListener {
	final WeekScheduleFragment fragment;
	final int[] lastPage;

	WeekPageChangeListener(WeekScheduleFragment fragment, int[] lastPage) {
		this.fragment = fragment;
		this.lastPage = lastPage;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// A real drag sets loadPending, so the coming selection is handled as a user week change.
		if (positionOffset > 0) {
			fragment.loadPending = true;
		}
	}

	@Override
	public void onPageSelected(int position) {
		//@：获取当前选择时间
		fragment.selectedDate = fragment.calendarAdapter
				.getCurrentSelectedDate();
		// The header reads year 年 month 月 day 日, then 周 and the weekday name. Element 3 of the
		// selected date indexes the Monday-first weekday table.
		fragment.dateTv.setText(fragment.selectedDate[0] + "年"
				+ fragment.selectedDate[1] + "月" + fragment.selectedDate[2]
				+ "日  周"
				+ DateUtils.weekdaysMonFirst[fragment.selectedDate[3]]);
		//当前周第一天
		fragment.currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(
				fragment.selectedDate[0], fragment.selectedDate[1],
				fragment.selectedDate[2]);
		fragment.refreshTopCalendar();
		// With loadPending clear, the selection came without a drag of this pager, for example
		// when the day listener turns it. In that case only the flag is set again and the day
		// pager is left alone.
		if (!fragment.loadPending) {
			fragment.loadPending = true;
		} else {
			//向后切换
			if (position > lastPage[0]) {
				//获取下一周数据
				fragment.getOnWeekData(fragment.currentWeekFirstDay);
				// 切换页面时会改动 todayWeekday，这里先保存
				int todayWeekday = fragment.todayWeekday;
				// Seven single steps move the day pager a whole week, using the weekday saved
				// above. Example with todayWeekday 2: steps 0 to 2 give selectedWeekday 4, 5 and
				// 6; steps 3 to 6 give 0, 1, 2 and 3.
				for (int i = 0; i < 7; i++) {
					if ((todayWeekday + 2 + i) <= 6) {
						//向后移一天
						fragment.selectedWeekday = todayWeekday + 2
								+ i;
						fragment.currentWeekFirstDay = WeekUtils
								.getUPWeekFirstDay(fragment.selectedDate[0],
										fragment.selectedDate[1],
										fragment.selectedDate[2]);
						//跳转到下一个
						fragment.schedulePager.setCurrentItem(fragment.schedulePager
								.getCurrentItem() + 1);
					} else {
						fragment.currentWeekFirstDay = WeekUtils
								.getCurWeekFirstDay(fragment.selectedDate[0],
										fragment.selectedDate[1],
										fragment.selectedDate[2]);
						//星期几
						fragment.selectedWeekday = todayWeekday + 2 + i
								- 7;
						fragment.schedulePager.setCurrentItem(fragment.schedulePager
								.getCurrentItem() + 1);
					}
					// The flag is set again after each step, so a listener that clears it on
					// selection, as the day listener does, only records that step.
					fragment.loadPending = true;
				}

				//向前切换
			} else {
				fragment.getOnWeekData(fragment.currentWeekFirstDay);
				int todayWeekday = fragment.todayWeekday;
				// This mirrors the forward loop. Example with todayWeekday 4: steps 0 to 2 give
				// selectedWeekday 2, 1 and 0; steps 3 to 6 give 6, 5, 4 and 3.
				for (int i = 0; i < 7; i++) {
					if ((todayWeekday - 2 - i) >= 0) {
						fragment.selectedWeekday = todayWeekday - 2
								- i;
						fragment.currentWeekFirstDay = WeekUtils
								.getNextWeekFirstDay(fragment.selectedDate[0],
										fragment.selectedDate[1],
										fragment.selectedDate[2]);
					} else {
						fragment.selectedWeekday = todayWeekday - 2
								- i + 7;
						fragment.currentWeekFirstDay = WeekUtils
								.getCurWeekFirstDay(fragment.selectedDate[0],
										fragment.selectedDate[1],
										fragment.selectedDate[2]);
					}
					//跳转到上一个
					fragment.schedulePager.setCurrentItem(fragment.schedulePager
							.getCurrentItem() - 1);
					fragment.loadPending = true;
				}
			}
			// Ends with loadPending set, the same state a drag of this pager produces.
			lastPage[0] = position;
			fragment.loadPending = true;
		}
	}

}
