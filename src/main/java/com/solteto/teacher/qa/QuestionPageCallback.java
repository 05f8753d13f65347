/*
 * Applies one page of question summaries to the fragment's list. The first page replaces the
 * current items and later pages are appended. It then notifies the adapter and ends the
 * pull-to-refresh indicator. An empty page also shows a "no more data" toast.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.question.JsonQuestion;
import com.solteto.teacher.model.json.question.QuestionSummary;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

class QuestionPageCallback extends ResponseCallback {
	final QuestionFragment fragment;
	/**
	 * Decides between replace and append: 1 clears the list first, any other value appends.
	 */
	final int pageNumber;
	
	QuestionPageCallback(QuestionFragment fragment, Context context, int pageNumber) {
		super(context);
		this.fragment = fragment;
		this.pageNumber = pageNumber;
	}
		
	@Override
	public void onSuccess(String object) {
		//解析json
		JsonQuestion question=JsonUtils.getObject(object,JsonQuestion.class);
		List<QuestionSummary> summaries=question.getResults().getResults();
		if(summaries.size()==0){
			Toast.makeText(fragment.getActivity(), "已没有更多数据", Toast.LENGTH_LONG).show();
		}
		// Both branches mutate fragment.questions in place, so the existing adapter only needs
		// notifying. A page-1 result of five items leaves exactly five, while page 2 adds them
		// after the current ones.
		if (pageNumber == 1) {
			fragment.questions.clear();
			fragment.questions.addAll(summaries);
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.questions.addAll(summaries);
			fragment.adapter.notifyDataSetChanged();
		}
		//当页面加载完成后做处理
		fragment.listView.onRefreshComplete();

	}
}
