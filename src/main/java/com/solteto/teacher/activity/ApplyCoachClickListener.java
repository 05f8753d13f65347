/*
 * Opens the coach application screen from the owning MyCoachActivity each time the view this
 * listener is attached to is clicked.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.coach.ApplyCoachctivity;

/** 
 * @Description: 注册成为教练
 */ 
class ApplyCoachClickListener implements View.OnClickListener {
	final MyCoachActivity activity;
	ApplyCoachClickListener(MyCoachActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		ApplyCoachctivity.show(activity);
	}

}
