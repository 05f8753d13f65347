/*
 * Ends the download list's pull-to-refresh animation when message 1 arrives and ignores other
 * codes.
 */
package com.solteto.teacher.activity.download;

import android.os.Handler;
import android.os.Message;

class RefreshHandlerCallback implements Handler.Callback {
	private DownLoadInfoActivity activity;

	RefreshHandlerCallback(DownLoadInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.listView.onRefreshComplete();
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
