/*
 * Runs after a file upload from MyFileApi. It parses the reply, copies the URL and ref path onto
 * the caller's Photo object, shows a toast and then registers the file with files_add, giving that
 * request the caller's callback. On failure it runs the parent's handling and then closes the
 * progress dialog.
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
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

final class UploadFileCallBack extends FileServerCallback {
	private final Photo photo;
	private final Context toastContext;
	private final String type;
	private final RequestCallBack callback;
	private final ProgressDialog dialog;

	UploadFileCallBack(Context context, Photo photo, Context toastContext,
			String type, RequestCallBack callback, ProgressDialog dialog) {
		super(context);
		this.photo = photo;
		this.toastContext = toastContext;
		this.type = type;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String result) {
		JsonFile jsonFile = JsonUtils.getObject(result, JsonFile.class);
		photo.setPic(jsonFile.getResults().getUrl());
		// Unlike PhotoUploadCallBack, this also keeps ref_path on the Photo object.
		photo.setRef_path(jsonFile.getResults().getRef_path());
		DialogUtils.showToast(toastContext, "上传成功");
		// The second request is built here and not through an API class; its "data" field is the
		// whole upload reply text.
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		params.addBodyParameter("data", result);
		MyHttpUtil.getHttpUtils().send(
				HttpRequest.HttpMethod.POST,
				"https://api.teacher-app.example/v1/user/myfiles/files_add", params,
				callback);
	}

	/**
	 * The parent's failure handling runs before the dialog closes; the success path above does not
	 * close the dialog.
	 */
	@Override
	public void onFailure(int errorNo) {
		super.onFailure(errorNo);
		dialog.dismiss();
	}

}
