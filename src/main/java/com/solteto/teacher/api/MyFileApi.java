/*
 * Static wrappers for the user's file store. The upload first checks the local file size and then
 * hands the file to FileApi in the "public" folder. UploadFileCallBack then registers the uploaded
 * file with files_add, so the caller's callback gets that second response. The list and delete
 * calls are plain POSTs whose results go straight to the given callback.
 */
package com.solteto.teacher.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.model.json.Photo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.File;

public class MyFileApi {

	public static void upLoadMyFile(Context context, final ProgressDialog dialog,
			final String path,final Photo photo, final String type, RequestCallBack<String> callback) {
		File file = new File(path);
		long size = file.length();
		// 1048576 is 1024 × 1024 bytes, so a file of exactly 1048576 bytes is uploaded and one of
		// 1048577 is rejected; a missing file has length 0 and passes.
		if(size>1048576){
			// No upload callback will run on this path, so the progress dialog is closed here.
			dialog.dismiss();
			Toast.makeText(context, "图片大小不能超过1M", Toast.LENGTH_SHORT).show();
		}else{
			FileApi.uploadFile(path, "public", new UploadFileCallBack(context, photo, context,
					type, callback, dialog));
		}
		
	}

	/**
	 * Always asks for the first page of 60 files, with no paging beyond it.
	 */
	public static void getFileList(RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", String.valueOf(60));
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myfiles/get_list",
						params, back);
	}
	
	/**
	 * Same fixed first page of 60, filtered by type.
	 */
	public static void getFileList(String type,RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("size", String.valueOf(60));
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myfiles/get_list",
						params, back);
	}

	/**
	 * The numeric id is sent as its decimal string.
	 */
	public static void deLMyFile(int id, RequestCallBack<String> back) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", String.valueOf(id));
		MyHttpUtil
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://api.teacher-app.example/v1/user/myfiles/files_del",
						params, back);
	}

}
