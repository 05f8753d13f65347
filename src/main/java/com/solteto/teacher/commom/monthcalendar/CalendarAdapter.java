/*
 * Feeds a month grid of CalendarDay cells to an AdapterView, drawing each cell's day number, lunar
 * text and a schedule-count badge. Two indexes steer the drawing: selectedPosition, set through
 * setSelectedPosition, and todayPosition, set by setToyDayPostion. Both start at -1, which matches
 * no cell. refreshScedule copies one month's per-day course lists into the CalendarDay objects and
 * invalidates the grid so getView redraws from them.
 */
package com.solteto.teacher.commom.monthcalendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.CourseInfo;
import com.solteto.teacher.model.json.JsonOneMonthSchedule;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.CommonUtils;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

	private List<CalendarDay> days = null;
	private Context context = null;
	private int selectedPosition = -1;
	private int todayPosition = -1;
	 Activity activity;
	public CalendarAdapter(Activity context, List<CalendarDay> days) {
		super();
		this.context = context;
		this.days = days;
		this.activity = context;
	}

	public List<CalendarDay> getList(){
		return days;
	}
	
	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// Views are recycled, so each inflated cell keeps its three TextViews in a ViewHolder tag
		// instead of looking them up again on every bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_item, null);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.item_date);
			holder.lunarText = (TextView) convertView
					.findViewById(R.id.item_nongli_date);
			holder.countText = (TextView) convertView
					.findViewById(R.id.count_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.dateText.setText(days.get(position).getDate() + "");
		holder.lunarText.setText(days.get(position).getNongliDate());
		if (selectedPosition == position) 
			holder.countText.setVisibility(View.INVISIBLE);
		else
			holder.countText.setVisibility(View.VISIBLE);

		// Both branches set every color and background, because a recycled view still carries
		// whatever the previous position drew.
		if (selectedPosition == position) {
			holder.dateText.setTextColor(Color.WHITE);
			holder.lunarText.setTextColor(Color.WHITE);
			convertView.setBackgroundResource(R.drawable.circle_note_yellow);
			if(todayPosition == position){
				holder.dateText.setText("今");
				holder.dateText.setTextColor(Color.RED);
			}
		} else {
			convertView.setBackgroundColor(Color.WHITE);
			holder.dateText.setTextColor(Color.BLACK);
			holder.lunarText.setTextColor(Color.BLACK);
			if (days.get(position).isHoliday())
				holder.lunarText.setTextColor(Color.BLUE);
			else {
				// Padding cells from the neighbouring months are drawn in light gray, and in this
				// branch only current-month cells can get the today mark.
				if (!days.get(position).isThisMonth()) {
					holder.dateText.setTextColor(Color.rgb(210, 210, 210));
					
				} else if (todayPosition == position) {
					holder.dateText.setText("今");
					holder.dateText.setTextColor(Color.RED);
				} else if (days.get(position).isWeekend()) {
					
					
				}
				
			}
			if(days.get(position).isHasSchedule()){
				holder.lunarText.setTextColor(Color.WHITE);
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText(days.get(position).getScheduleCount()+"");
				// Type 1 (some course not in state 3) gets the yellow badge and type 2 (all in
				// state 3) the gray one; any other type keeps the recycled background.
				if(days.get(position).getType() == 1)
					holder.countText.setBackgroundResource(R.drawable.circle_note_yellow);
				if(days.get(position).getType() == 2)
					holder.countText.setBackgroundResource(R.drawable.circle_note_gray);
			}
			else{
				holder.countText.setVisibility(View.INVISIBLE);
			}
		}

		// Row height is one seventh of the screen width, so on a 1080-pixel-wide screen the cells
		// are 154 pixels tall.
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT, CommonUtils.getScreenWidth(activity) / 7));
		return convertView;
	}

	public void refreshScedule(JsonOneMonthSchedule schedule){
		if(schedule != null){
			for(CalendarDay cd : days){
				if(cd.isThisMonth()){
					int dd = cd.getDate();
					String key = dd + "";
					// Schedule keys are two-digit day strings, so day 5 is looked up as "05" and
					// day 17 as "17".
					if(dd < 10)
						key = "0"+dd;
					
					// A missing or empty list clears the schedule mark and sets the count to -1.
					if(schedule.getResults().get(key) == null ||((List) schedule.getResults().get(key)).size() == 0){
						cd.setScheduleCount(-1);
						cd.setHasSchedule(false);
					}	
					else{
						cd.setHasSchedule(true);
						List<CourseInfo> infos = (List) schedule.getResults().get(key);
						cd.setScheduleCount(infos.size());
						for(CourseInfo  inf : infos){
							// One course whose state is not "3" is enough for type 1; if all are
							// "3" and the type is not already 1, it becomes 2.
							if(!"3".equals(inf.getCourse_state())){
								cd.setType(1);
								break;
							}
						}
						if(cd.getType() != 1)
							cd.setType(2);
					}	
				}
			}
			
			this.notifyDataSetInvalidated();
		}
	}
	
	
	
	public void setToyDayPostion(int postion){
		this.todayPosition = postion;
	}
	
	private class ViewHolder {
		TextView dateText;
		TextView lunarText;
		TextView countText;
	}

}
