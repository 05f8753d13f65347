/*
 * Applies the first detail response to QuestionDetailActivity. It stores the question and its
 * answers, reports a read for the current user, and chooses the layout; it then binds the header
 * and closes the dialog.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.question.JsonQuestionDetail;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QuestionDetailCallback extends ResponseCallback {
    final QuestionDetailActivity activity;
    QuestionDetailCallback(QuestionDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        JsonQuestionDetail jsonQuestionDetail = JsonUtils.getObject(t, JsonQuestionDetail.class);
        activity.question = jsonQuestionDetail.getResults().get(0);
        // The read-count update is sent with the question id and the logged-in user's id; its
        // reply is handled by a separate callback.
        TeacherApi.Update_readnum(activity.question.getId(), MyApplication.getInstance().getMyInfoDetail().getId(), new AnswerLoadCallback(this, activity));
        activity.answers = activity.question.getAnswer();

        // When there are answers, the list shows them under the header and accepts pulls in both
        // directions; when there are none, the list is hidden, the header goes into detailLayout
        // and the empty-state layout is shown.
        if (activity.answers.size() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.detailValueLayout.setVisibility(View.GONE);
            activity.answerAdapter = new QuestionAnswerAdapter(activity, activity.answers);
            activity.listView.setAdapter(activity.answerAdapter);
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            activity.listView.setOnRefreshListener(new AnswerRefreshListener(this));
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.detailLayout.addView(activity.headerView);
            activity.detailValueLayout.setVisibility(View.VISIBLE);
        }
        // This must follow the answers assignment, because bindDetailViews reads answers.size().
        activity.bindDetailViews();
        if (activity.question.getType() != null) {
            // The answer button row appears only for type "0", the value QuestionAdapter marks as
            // not resolved.
            if ("0".equals(activity.question.getType())) {
                activity.buttonLayout.setVisibility(View.VISIBLE);
            }
        }
        activity.progressDialog.dismiss();
        activity.listView.onRefreshComplete();
    }
}
