/*
 * Handles the server reply to a CollectTask's collect request. When success_response is 1, it
 * shows a toast and calls the page's change_shaocang_btn with params[0] joined to params[1].
 * Unlike the cancel path, it leaves the question lists untouched, and failures are ignored.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

class CollectCallback extends RequestCallBack<String> {
	final CollectTask task;

	CollectCallback(CollectTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		HashMap map = JsonUtils.getObject(responseInfo.result,
				HashMap.class);
		if (map.containsKey("success_response")) {
			if ("1".equals(String.valueOf(map.get("success_response")))) {
				Toast.makeText(task.bridge.context, "收藏成功", Toast.LENGTH_SHORT)
				.show();
				task.bridge.webView.loadUrl("javascript:change_shaocang_btn(" + JSON.toJSONString(task.params[0] + task.params[1]) + ")");
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
