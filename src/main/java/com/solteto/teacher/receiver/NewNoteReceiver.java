/*
 * Shows a fixed toast through DialogUtils for every broadcast, whatever the intent; peekService
 * just returns the BroadcastReceiver default.
 */
package com.solteto.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solteto.teacher.commom.DialogUtils;

public class NewNoteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		DialogUtils.showToast(context, "收到了新的通知");

	}

	@Override
	public IBinder peekService(Context myContext, Intent service) {
		return super.peekService(myContext, service);
	}

}
