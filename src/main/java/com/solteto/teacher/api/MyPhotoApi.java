/*
 * Adds, lists and deletes the user's photos. Adding is two steps: myPhoto uploads the file to the
 * file server, and PhotoUploadCallBack then calls addMyPhoto with the upload response, so the
 * caller's callback gets the add result. Listing and removing are single POSTs.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.solteto.teacher.model.json.Photo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class MyPhotoApi {

	public static void myPhoto(Context context, String photoPath,
			String folder, String type, String title, Photo photo,
			RequestCallBack<String> back) {
		// The same context serves as both the upload callback's context and the toast context.
		FileApi.uploadFile(photoPath, folder, new PhotoUploadCallBack(context, photo,
				context, title, type, back));
	}

	/**
	 * Package-private so that PhotoUploadCallBack can call it after the upload; info is the raw
	 * upload response text and is posted as-is under "data".
	 */
	static void addMyPhoto(String title, String type, String info,
			RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("title", title);
		params.addBodyParameter("type", type);
		params.addBodyParameter("data", info);
		MyHttpUtil.getHttpUtils().send(
				HttpRequest.HttpMethod.POST,
				"https://api.teacher-app.example/v1/user/myphoto/add",
				params, back);
	}


	/**
	 * Fetches only the first page, with a fixed size of 60.
	 */
	public static void getMyPhotoList(RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", String.valueOf(60));
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myphoto/get_list",
						params, back);
	}

	/**
	 * The id string is sent unchanged.
	 */
	public static void delMyPhoto(String id, RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myphoto/remove",
						params, back);
	}

}
