/*
 * Second step of the graded-homework load: parses the question reply into the activity's problems
 * and questions, then fills in the answers and resets the configuration. The parent
 * PaperLoadCallback is used only to reach the activity.
 */
package com.solteto.teacher.pages;

import android.widget.Toast;

import com.solteto.teacher.bean.paperHomeWork.HomeWorkQuestion;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PaperQuestionsCallback extends RequestCallBack<String> {
    final PaperLoadCallback parentCallback;

    PaperQuestionsCallback(PaperLoadCallback parentCallback) {

        this.parentCallback = parentCallback;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // The same JSON is parsed twice, once as Problem and once as HomeWorkQuestion, so both
        // lists come from one reply.
        parentCallback.activity.problems = JsonUtils.getObjects(result, Problem.class);
        parentCallback.activity.questions = JsonUtils.getObjects(result, HomeWorkQuestion.class);
        if (parentCallback.activity.problems == null || parentCallback.activity.problems.size() == 0) {
            // With no questions, it only shows a deleted toast and does not reset the
            // configuration.
            Toast.makeText(parentCallback.activity, "已删除", Toast.LENGTH_SHORT).show();
        } else {
            parentCallback.activity.fillQuestionAnswers();
            parentCallback.activity.resetConfiguration();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        parentCallback.activity.resetConfiguration();
    }
}
