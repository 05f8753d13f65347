/*
 * Continues identity authentication once the ID image upload succeeds. The returned URL is stored
 * on the Photo and a toast is shown. The credential type, credential code, nickname and raw upload
 * reply are then posted to the identity-authentication endpoint, with the caller's callback
 * receiving the result.
 */
package com.solteto.teacher.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.MyHttpUtil;

final class IdentityAuthCallBack extends FileServerCallback {
	final Photo photo;
	final Context callerContext;
	final String credentialsType;
	final String credentialsCode;
	final String nick;
	final RequestCallBack callBack;
	final ProgressDialog dialog;

	IdentityAuthCallBack(Context context, Photo photo, Context callerContext,
			String credentialsType, String credentialsCode, String nick,
			RequestCallBack callBack, ProgressDialog dialog) {
		super(context);
		this.photo = photo;
		this.callerContext = callerContext;
		this.credentialsType = credentialsType;
		this.credentialsCode = credentialsCode;
		this.nick = nick;
		this.callBack = callBack;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String arg0) {
		JsonFile file = JsonUtils.getObject(arg0, JsonFile.class);
		photo.setPic(file.getResults().getUrl());
		DialogUtils.showToast(callerContext, "上传成功");
		RequestParams params = new RequestParams();
		params.addBodyParameter("credentials_type_t", credentialsType);
		params.addBodyParameter("credentials_code_t", credentialsCode);
		params.addBodyParameter("nick", nick);
		// data carries the full JSON reply from the file server, not only the URL read above.
		params.addBodyParameter("data", arg0);
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/user/myinfo/auth_identity",
				params, callBack);
	}

	/**
	 * On upload failure the progress dialog is closed first, and then the parent's failure
	 * handling runs. onSuccess does not touch the dialog, so on that path it stays open when the
	 * authentication request is sent.
	 */
	@Override
	public void onFailure(int reason) {
		dialog.dismiss();
		super.onFailure(reason);
	}
}
