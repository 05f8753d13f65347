/*
 * On any broadcast, shows the order badge, and tells the my-page fragment about the new order only
 * when that fragment exists and is visible.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 广播接收者
 * 
 */
class NewOrderReceiver extends BroadcastReceiver {

	final MainActivity activity;

	NewOrderReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {// 接收是否有新的约课订单生成
		activity.newNoteOrder.setVisibility(View.VISIBLE);
		// Unlike CertificateReceiver, this one also requires the fragment to be visible.
		if (activity.myFragment != null && activity.myFragment.isVisible()) {
			activity.myFragment.note_new_order();
		}
	}
}
