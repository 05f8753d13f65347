/*
 * Dialog button handler that dismisses the dialog, clears the activity's conflict dialog builder,
 * logs out of chat, finishes MainActivity and opens the login screen.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.solteto.teacher.hxchat.ChatHelper;

/**
 * [退出登录弹框消失] <br/>
 * 功能详细描述：关闭弹框，退出登录并跳转登录页
 */
class LogoutDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	LogoutDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.conflictDialogBuilder = null;
		// No callback is passed, so nothing here reacts to how the logout turns out.
		ChatHelper.getInstance().logout(false, null);
		activity.finish();
		activity.startActivity(new Intent(activity, UserLoginActivity.class));
	}
}
