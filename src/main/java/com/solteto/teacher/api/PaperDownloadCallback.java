/*
 * Second step of a paper download. When the address answer arrives, it starts the paperDownload
 * request, then reads the JSON and either downloads the file to savePath or reports failure to the
 * wrapped callback.
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.util.Map;

final class PaperDownloadCallback extends RequestCallBack<String> {

	///////////////////////////////////////////////////////////////////////////
	// 引用的外部内容
	///////////////////////////////////////////////////////////////////////////
	final String paperId;
	final String savePath;
	/**
	 * Raw-typed; it receives the download result and each failure reported here.
	 */
	final RequestCallBack callback;
	final Context context;

	////////////////////////////////////////////////////////////////////////////
	// 构造函数
	////////////////////////////////////////////////////////////////////////////
	PaperDownloadCallback(String paperId, String savePath, RequestCallBack callback, Context context) {
		this.paperId = paperId;
		this.savePath = savePath;
		this.callback = callback;
		this.context = context;
	}

	////////////////////////////////////////////////////////////////////////////
	// 重写父类方法
	////////////////////////////////////////////////////////////////////////////
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// 发起试卷下载请求
		PaperApi.paperDownload(paperId, new EmptyCallback(this));

		// 处理试卷下载地址请求结果
		String result = responseInfo.result;
		// paperDownload has already been fired before parsing, with its result sent to an
		// EmptyCallback over this object, so it runs even when no downurl comes back.
		try {
			Map map = JsonUtils.getObject(result, Map.class);
			if (map.containsKey("downurl")) {
				// A non-String downurl fails the cast and lands in the catch, which reports a
				// failure.
				MyHttpUtil.getHttpUtils().download(HttpRequest.HttpMethod.POST, (String) map.get("downurl"), savePath, null, callback);
			} else if (map.containsKey("sys")) {
				// A map with neither downurl nor sys reaches no callback at all.
				Toast.makeText(context, (CharSequence) map.get("sys"), Toast.LENGTH_SHORT).show();
				callback.onFailure(null, "下载失败");
			}
		} catch (Exception e) {
			callback.onFailure(null, "下载失败");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		callback.onFailure(error, msg);
	}
}
