/*
 * Finishes sign-in after registration once the chat-server login reports back. On success it
 * stores the credentials and loads local groups and conversations, then sets the nickname and
 * opens MainActivity. On error it shows the message and sends the user to UserLoginActivity.
 * Dialog changes go through runOnUiThread, and every value is reached through
 * loginCallback.registerCallback.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.util.Log;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.Md5Utils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class RegisterEaseMobLoginCallback implements EMCallBack {

	final RegisterLoginCallback loginCallback;

	RegisterEaseMobLoginCallback(RegisterLoginCallback loginCallback) {
		this.loginCallback = loginCallback;

	}

	@Override
	public void onSuccess() {
		// 登陆成功，保存用户名密码
		MyApplication.getInstance().setUserName(loginCallback.registerCallback.phone);
		// Only the MD5 of the typed password is stored, not the plain text.
		MyApplication.getInstance().setPassword(Md5Utils.getMD5(loginCallback.registerCallback.password));

		// The dialog text changes to the loading message before the group and conversation load
		// starts.
		loginCallback.registerCallback.activity.runOnUiThread(new RegisterSetMessageRunnable(this));
		try {
			// 加载所有本地群和会话
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			loginCallback.registerCallback.activity.resetConfiguration();
		} catch (Exception e) {
			e.printStackTrace();
			// 取好友或者群聊失败，不让进入主页面
			loginCallback.registerCallback.activity.runOnUiThread(new RegisterLoginFailedRunnable(this));
			return;
		}
		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(MyApplication.accountPrefix.trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
		// The dialog is dismissed only while the activity is not finishing, so no dialog is closed
		// against a dying window.
		if (!loginCallback.registerCallback.activity.isFinishing())
			loginCallback.registerCallback.dialog.dismiss();
		// The cached profile detail is cleared so that later screens start without the previous
		// profile.
		MyApplication.getInstance().setMyInfoDetail(null);
		// 进入主页面
		loginCallback.registerCallback.activity.startActivity(new Intent(loginCallback.registerCallback.activity,
			MainActivity.class));
		loginCallback.registerCallback.activity.finish();

	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(final int code, final String message) {
		loginCallback.registerCallback.activity.runOnUiThread(new RegisterLoginErrorRunnable(this, message));
		Intent intent = new Intent(loginCallback.registerCallback.activity, UserLoginActivity.class);
		loginCallback.registerCallback.activity.startActivity(intent);
		loginCallback.registerCallback.activity.finish();
	}

}
