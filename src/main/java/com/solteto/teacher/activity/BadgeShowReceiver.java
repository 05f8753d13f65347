/*
 * Broadcast receiver that, on any intent, makes the schedule badge and the schedule layout visible
 * in MainActivity; nothing in it ever hides them again.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * [广播] <br/>
 * 功能详细描述：显示角标
 */
class BadgeShowReceiver extends BroadcastReceiver {

	final MainActivity activity;

	BadgeShowReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.newNoteSchedule.setVisibility(View.VISIBLE);
		activity.scheduleLayout.setVisibility(View.VISIBLE);
	}

}
