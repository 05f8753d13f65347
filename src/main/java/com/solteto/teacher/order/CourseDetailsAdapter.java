/*
 * Fills each row of an order's course-session list with a date, a time and a status label. Values
 * are read by position from the activity's curriculumDetails list, not from the item argument.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.OrderDetailsBean.Curriculumdetail;
import com.solteto.teacher.school.R;

import java.util.List;

class CourseDetailsAdapter extends BaseListAdapter<Curriculumdetail> {
	
	/**
	 * Supplies curriculumDetails and the resources, so adapter positions must match indexes in
	 * that list.
	 */
	final OrderDetailsActivity activity;

	CourseDetailsAdapter(OrderDetailsActivity activity, Context context, List<Curriculumdetail> mList, int mLayoutId) {
		super(context, mList, mLayoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder viewHolder, Curriculumdetail item,
					int position) {
		// The date and time must be non-null, since trim() is called on both.
		viewHolder.setText(R.id.tv_create_time_order_details_items, activity.curriculumDetails.get(position).getCourse_date().trim());
		viewHolder.setText(R.id.tv_class_time_order_details_items, activity.curriculumDetails.get(position).getCourse_time().trim());

		// A state code outside "0" to "3" leaves the status text empty.
		String str = "";
		switch (activity.curriculumDetails.get(position).getCourse_state()) {
			case "1":
				str="待上课";
				break;
			case "2":
				str="带确认课酬";
				break;
			case "0":
				str="待确认创建上课";
				break;
			// Only state "3" sets a colour on the status view; the other cases keep whatever
			// colour the view already has.
			case "3":
				str="已完成";
				((TextView)viewHolder.getView(R.id.tv_status_order_details_items)).setTextColor(activity.getResources().getColor(R.color.scolor));
				break;


		}
		viewHolder.setText(R.id.tv_status_order_details_items,str);
	}

}
