/*
 * Handles a successful avatar upload: the file server's JSON reply is parsed, its URL is stored on
 * the shared Photo and a success toast is shown. The URL is then posted as pic to the profile edit
 * endpoint, and that reply goes to the stored callback.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.MyHttpUtil;

final class AvatarUploadCallBack extends FileServerCallback {
	final Photo photo;
	final Context callerContext;
	final RequestCallBack callBack;

	/**
	 * context goes to the parent callback, while callerContext is used only for the toast.
	 */
	AvatarUploadCallBack(Context context, Photo photo, Context callerContext,
			RequestCallBack callBack) {
		super(context);
		this.photo = photo;
		this.callerContext = callerContext;
		this.callBack = callBack;
	}

	@Override
	public void onSuccess(String arg0) {
		// The reply must parse to a JsonFile with non-null results, or getResults().getUrl()
		// throws before any request is sent.
		JsonFile file = JsonUtils.getObject(arg0, JsonFile.class);
		photo.setPic(file.getResults().getUrl());
		DialogUtils.showToast(callerContext, "上传成功");
		RequestParams params = new RequestParams();

		params.addBodyParameter("pic", file.getResults().getUrl());
		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/user/myinfo/edit", params,
				callBack);
	}
}
