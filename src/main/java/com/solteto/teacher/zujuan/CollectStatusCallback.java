/*
 * Second stage of the normal paging path. It takes the saved flags returned for the IDs that
 * LoadQuestionsCallback sent and marks the matching items as collected. When the basket has items,
 * it also flags every item whose ID is in basketIds. The annotated list goes to the page's
 * show_one_page script, and a short page then calls hide_load_more.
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

class CollectStatusCallback extends RequestCallBack<String> {
	final LoadQuestionsCallback parent;
	final List questions;

	CollectStatusCallback(LoadQuestionsCallback parent, List questions) {
		super();
		this.parent = parent;
		this.questions = questions;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (parent.bridge.loadingDialog != null
				&& parent.bridge.loadingDialog.isShowing()) {
			parent.bridge.loadingDialog.dismiss();
		}
		String json = responseInfo.result;
		List<SaveStatus> bools = null;
		// An empty body leaves bools null. Otherwise status i is applied to question i, which
		// matches the order in which the IDs list was built.
		if (!"".equals(json)) {
			bools = JsonUtils.getObjects(json, SaveStatus.class);
			for (int i = 0; i < bools.size(); i++) {
				if (bools.get(i).isIs_save()) {
					((QuestionListJson.QuestionItem) questions.get(i))
							.setShouCahng(true);
				}
			}
		}
		if (!parent.bridge.basketNotEmpty) {
			parent.bridge.webView.loadUrl("javascript:show_one_page("
					+ JSON.toJSONString(questions) + ")");
		} else {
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
			parent.bridge.webView.loadUrl("javascript:show_one_page("
					+ JSON.toJSONString(questions) + ")");
		}
		// Fewer than 5 items marks the last page. Traced: page "1" with 0 items shows the
		// no-collections toast and sends false; page "2" with 0 items shows the no-more toast and
		// sends true; page "2" with 3 items shows no toast and sends true.
		if (questions.size() == 0 || questions.size() < 5) {
			boolean flag = true;
			// parent.subjectId holds the page-number string that fetchQuestions passed, so this
			// branch is the empty first page.
			if ("1".equals(parent.subjectId) && questions.size() == 0) {
				Toast.makeText(
						parent.bridge.context,
						"您还没有收藏" + parent.bridge.subjectName
								+ "试题,请到“组卷系统”收藏您想要的试题",
						Toast.LENGTH_SHORT).show();
				flag = false;
			}
			if (!"1".equals(parent.subjectId) && questions.size() == 0) {
				Toast.makeText(parent.bridge.context, "已经没有更多了",
						Toast.LENGTH_SHORT).show();

			}
			parent.bridge.webView.loadUrl("javascript:hide_load_more(" + flag
					+ ")");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(parent.bridge.context, msg, Toast.LENGTH_SHORT).show();
		if (parent.bridge.loadingDialog != null
				&& parent.bridge.loadingDialog.isShowing()) {
			parent.bridge.loadingDialog.dismiss();
		}
	}
}
