/*
 * Runs after a photo reaches the file server. It parses the server's JSON reply, stores the file
 * URL on the caller's Photo object and shows a success toast. It then calls MyPhotoApi.addMyPhoto
 * with the raw reply, passing along the original callback, so that callback sees the add result
 * rather than the upload result.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PhotoUploadCallBack extends FileServerCallback {
	private final Photo photo;
	private final Context toastContext;
	private final String title;
	private final String type;
	private final RequestCallBack callback;

	PhotoUploadCallBack(Context context, Photo photo, Context toastContext,
			String title, String type, RequestCallBack callback) {
		super(context);
		this.photo = photo;
		this.toastContext = toastContext;
		this.title = title;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String result) {
		JsonFile jsonFile = JsonUtils.getObject(result, JsonFile.class);
		// Writes into the caller's Photo object, so the caller can read the URL later without
		// parsing the reply again.
		photo.setPic(jsonFile.getResults().getUrl());
		DialogUtils.showToast(toastContext, "上传成功");
		 MyPhotoApi.addMyPhoto(title, type, result, callback);
	}

}
