/*
 * Key listener for the update dialog that consumes the first Back key event, so Back cannot
 * dismiss it; repeated events are left to the dialog.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 监听返回事件
 * 
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

	final UpdateAppCallback parent;

	BackKeyListener(UpdateAppCallback parent) {
		this.parent = parent;
	}

	//return true表示屏蔽按键，return false表示给dialog处理
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		return (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0);
	}

}
