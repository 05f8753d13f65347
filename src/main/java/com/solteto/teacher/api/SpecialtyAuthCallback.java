/*
 * Continues specialty authentication after a file-server upload succeeds. It records the returned
 * file URL on the Photo, confirms to the user, and posts the raw upload response to the specialty
 * authentication endpoint, whose result goes to the wrapped callback.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

/**
 * 专长认证回调
 */
final class SpecialtyAuthCallback extends FileServerCallback {

	///////////////////////////////////////////////////////////////////////////
	// 引用的外部内容
	///////////////////////////////////////////////////////////////////////////
	final Photo photo;
	/**
	 * Context for the success toast, kept apart from the context given to super, which the
	 * inherited failure toasts use.
	 */
	final Context callerContext;
	final RequestCallBack callback;

	////////////////////////////////////////////////////////////////////////////
	// 构造函数
	////////////////////////////////////////////////////////////////////////////
	SpecialtyAuthCallback(Context context, Photo photo, Context callerContext, RequestCallBack callback) {
		super(context);
		this.photo = photo;
		this.callerContext = callerContext;
		this.callback = callback;
	}

	////////////////////////////////////////////////////////////////////////////
	// 重写父类方法
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void onSuccess(String result) {
		JsonFile jsonFile = JsonUtils.getObject(result, JsonFile.class);
		// Reached only when ResponseCallback sees err_no 0 or 5001; the Photo is updated before
		// the authentication request is sent.
		photo.setPic(jsonFile.getResults().getUrl());
		DialogUtils.showToast(callerContext, "上传成功");

		// 认证处理
		RequestParams params = new RequestParams();
		// The whole upload response JSON, not just the URL, is sent as the data field.
		params.addBodyParameter("data", result);
		MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/user/myinfo/auth_specialty_add", params, callback);
	}
}
