/*
 * Handles the server's reply to a login request and then starts the chat login. On success it
 * parses the reply as JsonUser, stores the tab index, the token (in both ACache and MyApplication)
 * and the head picture. It then calls the chat login with the username and pwd from the reply,
 * handing ChatLoginListener this object and a progress dialog. The fields userName, activity and
 * password are read by that listener. On failure it clears the cached token and returns to
 * UserLoginActivity.
 */
package com.solteto.teacher.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonUser;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.easemob.chat.EMChatManager;

final class LoginCallback extends ResponseCallback {
	final String userName;
	final Activity activity;
	final String password;

	LoginCallback(Context context, String user, Activity activity, String pass) {
		super(context);
		this.userName = user;
		this.activity = activity;
		this.password = pass;
	}

	//进入此回调，表示服务端认证已经通过。
	@Override
	public void onSuccess(String info) {
		// 保存用户名
		MyApplication.getInstance().setUserName(userName);
		JsonUser user = JsonUtils.getObject(info, JsonUser.class);
		MyApplication.tabIndex = user.getResults().getSign_status();
		ACache.get(activity).put("token", user.getResults().getToken());
		MyApplication.setToken(activity, user.getResults().getToken());
		// A null picture is stored as an empty string.
		if (user.getResults().getPic() == null) {
			PreferenceHelper.setData(activity, "headpic", "");
		} else {
			PreferenceHelper.setData(activity, "headpic", user.getResults().getPic());
		}
		final ProgressDialog pd = DialogUtils.getProgressDialog(activity, activity.getString(R.string.list_is_for));
		//同时登录环信
		String myUserName = user.getResults().getUsername();
		String myPassword = user.getResults().getPwd();
		EMChatManager.getInstance().login(myUserName, myPassword, new ChatLoginListener(this, pd));
	}

	@Override
	public void onFailure(int statusCode) {
		Intent intent = new Intent(activity, UserLoginActivity.class);
		activity.startActivity(intent);
		ACache.get(activity).put("token", "");
		activity.finish();
	}
}
