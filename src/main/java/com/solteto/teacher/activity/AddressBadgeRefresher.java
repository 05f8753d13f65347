/*
 * Runnable that shows the red dot on the contacts entry whenever the activity reports a
 * friend-request unread total above zero, and hides it otherwise.
 */
package com.solteto.teacher.activity;

import android.view.View;

/**
 * [刷新UI]
 * <br/>
 * 功能详细描述：好友通知联系条目右边小红点显示
 * 
 */
class AddressBadgeRefresher implements Runnable {

	final MainActivity activity;

	AddressBadgeRefresher(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		int addCount = activity.getUnreadAddressCountTotal();
		if (addCount > 0) {
			activity.newNoteMessage.setVisibility(View.VISIBLE);
		} else {
			activity.newNoteMessage.setVisibility(View.INVISIBLE);
		}
	}
}
