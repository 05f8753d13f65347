/*
 * Turns a grid click into a day selection: only cells of the shown month react, moving the
 * adapter's highlight, storing the day in the fragment and passing it to the fragment's onSelect.
 */
package com.solteto.teacher.commom.monthcalendar;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.schedule.MonthScheduleFragment;

public class DayClickListener implements AdapterView.OnItemClickListener {

	private CalendarAdapter adapter = null;
	private MonthScheduleFragment fragment = null;
	private OnDateSelectListener listener ;



	
	public DayClickListener(CalendarAdapter adapter, MonthScheduleFragment fragment) {
		super();
		this.adapter = adapter;
		this.fragment = fragment;
		this.listener = fragment;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		
		// position indexes fragment.days, so that list must line up with the adapter's.
		if (fragment.days.get(position).isThisMonth()) {
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetInvalidated();
			fragment.currentDay = fragment.days.get(position).getDate();
			listener.onSelect(fragment.currentDay);

		}
	}
}
