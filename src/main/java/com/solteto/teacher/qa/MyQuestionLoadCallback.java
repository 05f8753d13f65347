/*
 * Handles the first load of the teacher's answered questions. The parsed list becomes
 * fragment.questions, and a new QuestionAdapter in mode "2" is attached to it; when nothing comes
 * back, an empty-state message replaces the list instead. On a network failure the dialog is
 * closed and a retry view is shown, and clicking it runs the load again.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.question.JsonQuestion;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class MyQuestionLoadCallback extends ResponseCallback {
    final MyQuestionFragment fragment;
    MyQuestionLoadCallback(MyQuestionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        fragment.hide();

        JsonQuestion jsonQuestion = JsonUtils.getObject(t,JsonQuestion.class);
        fragment.questions = jsonQuestion.getResults().getResults();
        if (fragment.questions.size() > 0) {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.hide();
            // Type "2" makes the adapter show a resolved, not-resolved or adopted badge on each
            // row.
            fragment.adapter = new QuestionAdapter(fragment.getActivity(),fragment.questions,"2");
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.showMessage("您还没有回答过学生问题呢，\n赶紧去分享您的智慧吧～", R.drawable.question);
            fragment.listView.setVisibility(View.GONE);
        }
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException error, String strMsg) {
        fragment.progressDialog.dismiss();
        fragment.showNetworkError(new RetryClickListener(this));
    }
}
