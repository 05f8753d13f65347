/*
 * Opens OrderWaitActivity for a tapped course session. It first copies the picture, grade, subject
 * and class way from the parent order onto that session, so the next screen gets them all in one
 * Serializable extra.
 */
package com.solteto.teacher.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solteto.teacher.utils.LogUtils;

import java.io.Serializable;

class CourseItemClickListener implements OnItemClickListener {
	
	final OrderDetailsActivity activity;
	
	CourseItemClickListener(OrderDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				OrderWaitActivity.class);
		// These setters change the shared list element in place, so the copied fields stay on it
		// after the new screen opens.
		activity.curriculumDetails.get(position).setPic(activity.orderListBean.getPic());
		activity.curriculumDetails.get(position).setGrade_name(activity.orderListBean.getGrade_name());
		activity.curriculumDetails.get(position).setSubject_name(activity.orderListBean.getSubject_name());
		activity.curriculumDetails.get(position).setClass_way(activity.orderListBean.getClassWay());
		// The cast requires Curriculumdetail to be Serializable, otherwise it throws before the
		// activity starts.
		intent.putExtra("curriculumdetail", (Serializable)activity. curriculumDetails.get(position));
		LogUtils.e("dev123","student_name"+activity.curriculumDetails.get(position).toString());
		activity.startActivity(intent);
	}

}
