/*
 * After a degree certificate image reaches the file server, the returned URL is recorded on the
 * Photo and a success toast is shown. The degree text and the raw upload reply are then posted to
 * the degree-authentication endpoint, and that second reply goes to the caller's callback.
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

final class DegreesUploadCallBack extends FileServerCallback {
	final Photo photo;
	final Context callerContext;
	final String degrees;
	final RequestCallBack callBack;

	DegreesUploadCallBack(Context context, Photo photo, Context callerContext,
			String degrees, RequestCallBack callBack) {
		super(context);
		this.photo = photo;
		this.callerContext = callerContext;
		this.degrees = degrees;
		this.callBack = callBack;
	}

	@Override
	public void onSuccess(String arg0) {
		JsonFile file = JsonUtils.getObject(arg0, JsonFile.class);
		// photo is updated before the follow-up request starts, so it keeps the new URL even if
		// that request fails.
		photo.setPic(file.getResults().getUrl());
		DialogUtils.showToast(callerContext, "上传成功");
		RequestParams params = new RequestParams();
		params.addBodyParameter("degrees_t", degrees);
		// The whole upload reply string is sent unparsed as data, not just the extracted URL.
		params.addBodyParameter("data", arg0);

		MyHttpUtil.getHttpUtils().send(HttpMethod.POST,
				"https://api.teacher-service.example/v1/user/myinfo/auth_degrees", params,
				callBack);
	}
}
