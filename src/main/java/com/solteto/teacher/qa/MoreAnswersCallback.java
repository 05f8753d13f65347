/*
 * Handles the response for a further page of answers to a question. It parses the JSON and
 * replaces the activity's current question with the first result. It then appends that question's
 * answers to the activity's list, refreshes the adapter and ends the pull-to-refresh indicator.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.question.Answer;
import com.solteto.teacher.model.json.question.JsonQuestionDetail;
import com.solteto.teacher.model.json.question.QuestionDetail;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

class MoreAnswersCallback extends ResponseCallback {

	final QuestionDetailActivity activity;
	
	MoreAnswersCallback(QuestionDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	public void onSuccess(String object) {
		//解析json
		JsonQuestionDetail detail = JsonUtils.getObject(object, JsonQuestionDetail.class);
		// Assumes the results hold at least one entry; get(0) throws on an empty list.
		activity.question = (QuestionDetail) detail.getResults().get(0);
		List<Answer> answers = activity.question.getAnswer();
		// An empty page shows a "no more data" toast but still falls through, so the list is
		// notified and the refresh indicator is stopped.
		if (answers.size() == 0) {
			Toast.makeText(activity, "已没有更多数据", Toast.LENGTH_LONG).show();
		}
		activity.answers.addAll(answers);
		activity.answerAdapter.notifyDataSetChanged();
		// Without this call the pull-up indicator keeps spinning after the data arrives.
		activity.listView.onRefreshComplete();
	}

}
