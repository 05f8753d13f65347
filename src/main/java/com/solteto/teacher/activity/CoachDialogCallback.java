/*
 * Confirm callback for the coach status dialog: OK does nothing, while cancel opens the coach
 * application screen from the activity held by the CoachStateCallback that created it.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;
import com.solteto.teacher.coach.ApplyCoachctivity;

/** 
 * @Description: (认证教练回调方法)
 */ 
class CoachDialogCallback implements ConfirmCallback{
	@Override
	public void onOk() {
		
	}

	final CoachStateCallback owner;
	CoachDialogCallback(CoachStateCallback owner){
		this.owner=owner;
	}
	@Override
	public void onCancel() {
		ApplyCoachctivity.show(owner.activity);
	}

}
