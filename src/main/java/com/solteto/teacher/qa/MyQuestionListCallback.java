/*
 * Applies one page of the teacher's questions to the list that MyQuestionLoadCallback set up,
 * either replacing or extending fragment.questions, and then ends the pull-to-refresh animation.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.question.JsonQuestion;
import com.solteto.teacher.model.json.question.QuestionSummary;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

class MyQuestionListCallback extends ResponseCallback {
    final MyQuestionFragment fragment;
    final int position;

    MyQuestionListCallback(MyQuestionFragment fragment, Context context, int position) {
        super(context);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String t) {
        JsonQuestion jsonQuestion = JsonUtils.getObject(t, JsonQuestion.class);
        List<QuestionSummary> list = jsonQuestion.getResults().getResults();

        // The notice is shown for any empty page, and the branches below still run, so a pull-down
        // that returns nothing clears the list.
        if (list.size() == 0) {
            Toast.makeText(fragment.getActivity(), "已没有更多数据", Toast.LENGTH_LONG).show();
        }

        // Position 1 replaces the contents in place; the list is modified rather than reassigned
        // because the adapter holds this same list object.
        if (position == 1) {
            fragment.questions.clear();
            fragment.questions.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.questions.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.listView.onRefreshComplete();
    }
}
