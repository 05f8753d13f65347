/*
 * Keeps the week calendar in step when the day pager it listens to changes page. Each swipe moves
 * the calendar's selected day one step forward or back, turns to the adjacent week page at either
 * end of the week, and requests that week's schedule. It shares the fragment's loadPending flag
 * with the week pager's listener, so a page change made while the flag is set is only recorded and
 * not treated as a user swipe. The one-element lastPage array holds the previous position so the
 * listener can tell the direction.
 */
package com.solteto.teacher.schedule;

import android.support.v4.view.ViewPager;

import com.solteto.teacher.utils.WeekUtils;

/**
 * CalendarView选择日期时切换TabPage监听器
 *
 */
class WeekDayPageListener implements ViewPager.OnPageChangeListener {
	final WeekScheduleFragment fragment;
	/**
	 * An array is used so the index can be changed in place and seen by anyone holding the same
	 * array.
	 */
	final int[] lastPage;

	WeekDayPageListener(WeekScheduleFragment fragment, int[] lastPage) {
		this.fragment = fragment;
		this.lastPage = lastPage;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Any real drag of this pager (offset above 0) clears loadPending, so the next selection
		// is handled as a user swipe.
		if (positionOffset > 0) {
			fragment.loadPending = false;
		}
	}

	@Override
	public void onPageSelected(int position) {
		//单击CalendarView日期时，切换日期 
		fragment.useToday = false;
		//月指示器选择后切换当前天信息
		fragment.todayWeekday = fragment.calendarAdapter.getSelectedPostion();
		// A selection that arrives while loadPending is set is only recorded as the new last page,
		// and the calendar is not moved.
		if (fragment.loadPending) {
			fragment.loadPending = false;
			lastPage[0] = position;
		} else {
			//向后切换
			if (position > lastPage[0]) {
				
				// Index 6 is the last day, so stepping forward from it first turns the calendar
				// pager to the next week. The flag is cleared again afterwards because scrolling
				// that pager can set it through the week listener.
				if (fragment.todayWeekday >= 6) {
					//下一周
					fragment.calendarPager
							.setCurrentItem(fragment.calendarPager
									.getCurrentItem() + 1);
					fragment.loadPending = false;
				}
				//计算切换后星期几
				fragment.calendarAdapter.selectNextDay(fragment.todayWeekday);
				//向后移一天，获取改天时间
				final int[] selectedDate = fragment.calendarAdapter
						.getCurrentSelectedDate();
				//切换当前周，获取周一时间
				fragment.currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(
						selectedDate[0], selectedDate[1], selectedDate[2]);
				// When the old index is 5, the day just selected is index 6. The next week's first
				// day is computed from it and that week's schedule is requested.
				if (fragment.todayWeekday == 5) {
					//获取下一周课表数据
					int[] selectedDate2 = fragment.calendarAdapter
							.getCurrentSelectedDate();
					fragment.currentWeekFirstDay = WeekUtils.getNextWeekFirstDay(
							selectedDate2[0], selectedDate2[1], selectedDate2[2]);
					//下一周课表数据
					fragment.getOnWeekData(fragment.currentWeekFirstDay);

				}
				//切换后周指示器获取新天
				fragment.todayWeekday++;
				// Example: from index 6, todayWeekday becomes 7, selectedWeekday becomes (7 + 1) %
				// 7 = 1, and todayWeekday wraps to 0.
				fragment.selectedWeekday = (fragment.todayWeekday + 1) % 7;
				fragment.todayWeekday = fragment.todayWeekday % 7;

			}
			//向前切换
			else {

				// Index 0 is the first day, so stepping back from it turns the calendar pager to
				// the previous week before the selection moves.
				if (fragment.todayWeekday <= 0) {
					//切换到上一周
					fragment.calendarPager
							.setCurrentItem(fragment.calendarPager
									.getCurrentItem() - 1);
					fragment.loadPending = false;
				}
				//向前移一天，获取该天时间
				fragment.calendarAdapter.selectUpDay(fragment.todayWeekday);
				final int[] selectedDate = fragment.calendarAdapter
						.getCurrentSelectedDate();
				fragment.currentWeekFirstDay = WeekUtils.getCurWeekFirstDay(
						selectedDate[0], selectedDate[1], selectedDate[2]);
				//获取上一周课表数据
				if (fragment.todayWeekday == 1) {
					// When the old index is 1, the step lands on index 0, so the previous week's
					// first day is computed and its schedule is requested.
					int[] selectedDate2 = fragment.calendarAdapter
							.getCurrentSelectedDate();
					fragment.currentWeekFirstDay = WeekUtils.getUPWeekFirstDay(
							selectedDate2[0], selectedDate2[1], selectedDate2[2]);
					fragment.getOnWeekData(fragment.currentWeekFirstDay);
				}
				//切换后周指示器获取新天
				fragment.todayWeekday--;
				fragment.selectedWeekday = fragment.todayWeekday - 1;
				// selectedWeekday stays one below todayWeekday and wraps by adding 6. Example:
				// from 3, todayWeekday becomes 2 and selectedWeekday 1; from 0, todayWeekday
				// becomes -1 and selectedWeekday -1 + 6 = 5.
				if (fragment.todayWeekday >= 1) {
					fragment.selectedWeekday = fragment.todayWeekday - 1;
				} else {
					fragment.selectedWeekday = fragment.todayWeekday + 6;
				}
				fragment.todayWeekday = fragment.todayWeekday % 7;
			}
			// The position is recorded after either direction, so the next selection is compared
			// against this page.
			lastPage[0] = position;
		}
	}

}
