/*
 * Finishes a login once the chat service accepts the credentials that LoginCallback passed to it.
 * On success it saves the user name and an MD5 of the typed password in MyApplication, shows the
 * shared progress dialog, loads local groups, conversations and contacts, sets the chat nickname,
 * then opens MainActivity and closes the login activity. If loading throws, LoginFailureTask is
 * posted and the method returns before navigation. A chat login error only posts
 * DismissDialogTask.
 */
package com.solteto.teacher.api;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.Md5Utils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginListener implements EMCallBack {

	final LoginCallback outer;
	final ProgressDialog progressDialog;

	ChatLoginListener(LoginCallback loginCallback, ProgressDialog pd) {
		this.outer = loginCallback;
		this.progressDialog = pd;
	}

	@Override
	public void onSuccess() {
		// 设置当前用户
		MyApplication.getInstance().setUserName(outer.userName);
		MyApplication.getInstance().setPassword(Md5Utils.getMD5(outer.password));
		outer.activity.runOnUiThread(new ShowDialogTask(this));
		try {
			// 加载所有本地群和会话
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			// 处理好友和群组
			TeacherApi.initContacts(outer.activity);
		} catch (Exception e) {
			e.printStackTrace();
			// 取好友或者群聊失败，不让进入主页面
			outer.activity.runOnUiThread(new LoginFailureTask(this));
			return;
		}
		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(MyApplication.accountPrefix.trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
		// Skipped when the activity is already finishing.
		if (!outer.activity.isFinishing())
			progressDialog.dismiss();
		// 进入主页面
		Intent intent = new Intent(outer.activity, MainActivity.class);
		outer.activity.startActivity(intent);

		outer.activity.finish();
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message) {
		outer.activity.runOnUiThread(new DismissDialogTask(this));
	}

}
