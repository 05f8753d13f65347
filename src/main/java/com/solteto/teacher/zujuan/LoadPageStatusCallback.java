/*
 * Finishes a refresh started by LoadPageCallback. It applies the saved flags returned for the
 * page's IDs and, when the basket is non-empty, flags basket members. It then merges the page into
 * allQuestions and redraws the whole list through clear_and_show_one_page with the page number.
 * needsRefresh is cleared once the redraw is sent.
 */
package com.solteto.teacher.zujuan;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;
import com.solteto.teacher.model.json.zujuan.SaveStatus;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class LoadPageStatusCallback extends RequestCallBack<String> {
	final LoadPageCallback parent;
	final List questions;

	LoadPageStatusCallback(LoadPageCallback parent, List questions) {
		super();
		this.parent = parent;
		this.questions = questions;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		boolean flag = true;
		if (parent.bridge.loadingDialog != null
				&& parent.bridge.loadingDialog.isShowing()) {
			parent.bridge.loadingDialog.dismiss();
		}
		String json = responseInfo.result;
		List<SaveStatus> bools = null;
		if (!"".equals(json)) {
			bools = JsonUtils.getObjects(json, SaveStatus.class);
			for (int i = 0; i < bools.size(); i++) {
				if (bools.get(i).isIs_save()) {
					((QuestionListJson.QuestionItem) questions.get(i))
							.setShouCahng(true);
				}
			}
		}

		if (parent.bridge.basketNotEmpty) { 
			for (int i = 0; i < questions.size(); i++) {
				QuestionListJson.QuestionItem currentQuestion = (QuestionListJson.QuestionItem) questions
						.get(i);
				if (bools != null && i < bools.size() && bools.get(i).isIs_save()) {
					currentQuestion.setShouCahng(true);
				}
				if (parent.bridge.basketIds.containsKey(currentQuestion
						.getOrigDocID())) {
					currentQuestion.setInShiTiLan(1);
				}
			}
		} 
		// Removing before adding swaps equal items already loaded for the fresh copies and moves
		// them to the end, so reloading a page does not duplicate entries.
		parent.bridge.allQuestions.removeAll(questions);
		parent.bridge.allQuestions.addAll(questions);
		parent.bridge.webView.loadUrl("javascript:clear_and_show_one_page("
				+ JSON.toJSONString(parent.bridge.allQuestions) + ","
				+ parent.page + ")");
		// This is cleared only on a successful status response, so a failed request leaves the
		// refresh pending for the next ReloadPageTask or onResume.
		parent.bridge.needsRefresh = false;

		// A page of fewer than 5 items hides the load-more control.
		if (questions.size() == 0 || questions.size() < 5) {
			flag = true;
			if ("1".equals(parent.page) && questions.size() == 0) {
				flag = false;
			}
			if (!"1".equals(parent.page) && questions.size() == 0) {
			} 
			parent.bridge.webView.loadUrl("javascript:hide_load_more(" + flag
					+ ")");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure shows the server message and closes the dialog, and needsRefresh stays set.
		Toast.makeText(parent.bridge.context, msg, Toast.LENGTH_SHORT).show();
		if (parent.bridge.loadingDialog != null
				&& parent.bridge.loadingDialog.isShowing()) {
			parent.bridge.loadingDialog.dismiss();
		}
	}
}
