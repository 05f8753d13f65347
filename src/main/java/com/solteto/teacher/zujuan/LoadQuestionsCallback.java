/*
 * First stage of the normal paging path started by fetchQuestions. It parses a page of collected
 * questions, appends them straight to allQuestions and sets noMoreData on a short page. It then
 * requests the saved status for their IDs, which CollectStatusCallback applies before display.
 */
package com.solteto.teacher.zujuan;

import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.model.json.zujuan.QuestionListJson;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

class LoadQuestionsCallback extends RequestCallBack<String> {
	final QuestionBasketBridge bridge;
	/**
	 * Holds the page-number string given by fetchQuestions; CollectStatusCallback compares it to
	 * "1".
	 */
	final String subjectId;

	LoadQuestionsCallback(QuestionBasketBridge bridge, String subjectId) {
		this.bridge = bridge;
		this.subjectId = subjectId;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		List<QuestionListJson.QuestionItem> questions = JsonUtils.getObject(
				responseInfo.result, QuestionListJson.class)
				.getSuccess_response();
		// The items are appended before the status lookup, so AddQuestionTask and ShowDetailTask
		// can find them even if that lookup fails.
		bridge.addAllQuestionList(questions);
		ArrayList<String> ids = new ArrayList<String>();
		for (QuestionListJson.QuestionItem question : questions) {
			ids.add(question.getOrigDocID());
		}
		if (questions.size() == 0 || questions.size() < 5) {
			bridge.noMoreData = true;
		}
		QuestionApi.questionIdIsCollection(ids, new CollectStatusCallback(
				this, questions));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (bridge.loadingDialog != null && bridge.loadingDialog.isShowing()) {
			bridge.loadingDialog.dismiss();
		}
	}
}
