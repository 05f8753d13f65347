/*
 * Any message delivered to this handler clears MainActivity's isBackPressed flag, whatever its
 * what code.
 */
package com.solteto.teacher.activity;

import android.os.Handler;
import android.os.Message;

/**
 * [handler] <br/>
 * 功能详细描述：重置返回键标记
 */
class ResetLoadingHandler extends Handler {

	final MainActivity activity;

	ResetLoadingHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The flag is static, so the reset applies to every MainActivity instance.
		MainActivity.isBackPressed = false;
	}

}
