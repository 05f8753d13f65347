/*
 * On any broadcast, shows the order badge in MainActivity and tells the my-page fragment about new
 * certificates.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * [广播] <br/>
 * 功能详细描述：执行接收新证书操作
 */
class CertificateReceiver extends BroadcastReceiver {

	final MainActivity activity;

	CertificateReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.newNoteOrder.setVisibility(View.VISIBLE);
		// The fragment may not have been created yet, so the call is skipped when it is null.
		if (activity.myFragment != null) {
			activity.myFragment.note_new_certificates();
		}
	}
}
