/*
 * Loads the first page of questions into the question fragment. On success it replaces the
 * fragment's list with the parsed results and builds a new adapter when there are items. With no
 * items it shows an empty-state message and hides the list. Either way it dismisses the progress
 * dialog. On failure it dismisses the dialog and shows a network error whose retry reloads the
 * first page.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.question.JsonQuestion;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class QuestionLoadCallback extends ResponseCallback {	
	final QuestionFragment fragment;
	
	QuestionLoadCallback(QuestionFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String object) {	
		fragment.hide();	
		JsonQuestion question=JsonUtils.getObject(object,JsonQuestion.class);
		// This list and fragment.adapter are what QuestionPageCallback later mutates and notifies.
		// Paging expects this load to have set both.
		fragment.questions=question.getResults().getResults();
		if(fragment.questions.size()>0){
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.hide();
			fragment.adapter=new QuestionAdapter(fragment.getActivity(), fragment.questions,"1");
			fragment.listView.setAdapter(fragment.adapter);
		}else{
			fragment.showMessage("当前没有学生提问呢，\n您可先去其他版块转转～", R.drawable.question);
			fragment.listView.setVisibility(View.GONE);
    	}
		// Dismissal comes last, after both the populated and the empty branch.
		fragment.progressDialog.dismiss();
	}

	@Override
	public void onFailure(HttpException t, String strMsg) {
		fragment.progressDialog.dismiss();
		// The retry listener reaches the fragment through this callback to call loadFirstPage
		// again.
		fragment.showNetworkError(new QuestionRetryClickListener(this));
	}

}
