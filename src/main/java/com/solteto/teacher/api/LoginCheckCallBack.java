/*
 * A base callback that checks each successful response for a forced re-login before the subclass
 * sees it. When the body carries error code 2100, it shows a toast, opens the login screen and
 * clears the stored token in both the cache and the application. Otherwise it passes the body text
 * on to the abstract onSuccess(String).
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.ACache;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class LoginCheckCallBack extends RequestCallBack {

	private Context context;

	public LoginCheckCallBack(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 传入的是直接得到json值
	 * @param json
	 */
	public abstract void onSuccess(String json);

	/**
	 * The check is a plain substring match on the raw text: {"err_no":2100} matches, but
	 * {"err_no": 2100} with a space does not and goes on to the subclass.
	 */
	@Override
	public void onSuccess(ResponseInfo info) {
		String result = info.result.toString();
		if (result
				.contains("\"err_no\":2100")) {
			// 调到登录页面
			Toast.makeText(context, "您需要重新登录", Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(context,
					UserLoginActivity.class);
			context
					.startActivity(intent);
			ACache.get(context).put("token", "");
			// The token is cleared in both places, so later CommonParams calls send an empty
			// token.
			MyApplication.setToken(context, "");

		} else {
			onSuccess(result);
		}
	}

	/**
	 * Failures end here, and subclasses hear nothing unless they override this method.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

}
