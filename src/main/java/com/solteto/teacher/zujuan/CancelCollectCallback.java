/*
 * Handles the server reply to an uncollect request. When success_response is 1, it marks the
 * shared bridge for refresh and moves the matching question from allQuestions to droppedQuestions.
 * It then shows a toast and passes ids[0] joined to ids[1] to the page's change_shaocang_btn
 * script. Other replies and failures do nothing.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

class CancelCollectCallback extends RequestCallBack<String> {
	final QuestionBasketBridge bridge;
	final String[] ids;

	CancelCollectCallback(QuestionBasketBridge bridge, String[] ids) {
		super();
		this.bridge = bridge;
		this.ids = ids;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		HashMap map = JsonUtils.getObject(responseInfo.result,
				HashMap.class);
		if (map.containsKey("success_response")) {
			// String.valueOf lets a parsed number 1 and a string "1" both match.
			if ("1".equals(String.valueOf(map.get("success_response")))) {
				String origDocId = ids[0];
				// This probe item carries only ids[0], so whether indexOf finds the entry depends
				// on how QuestionItem's equals compares items.
				QuestionListJson.QuestionItem removedQuestion = new QuestionListJson.QuestionItem();
				removedQuestion.setOrigDocID(origDocId);
				bridge.needsRefresh = true;
				int index = bridge.allQuestions.indexOf(removedQuestion);
				if (index != -1) {
					bridge.droppedQuestions.add(bridge.allQuestions.remove(index));
				}
				Toast.makeText(bridge.context, "取消收藏成功", Toast.LENGTH_SHORT)
				.show();
				bridge.webView.loadUrl("javascript:change_shaocang_btn(" + JSON.toJSONString(ids[0] + ids[1]) + ")");
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
