/*
 * Click listener that opens the appointment screen by starting InitiateAppointmentCourseActivity
 * from the schedule activity. It puts no extras in the intent.
 */
package com.solteto.teacher.schedule;

import android.content.Intent;
import android.view.View;

/**
 * 发起预约监听器
 *
 */
class StartAppointmentClickListener implements View.OnClickListener {
	final ScheduleActivity activity;

	StartAppointmentClickListener(ScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InitiateAppointmentCourseActivity.class);
		activity.startActivity(intent);
	}

}
