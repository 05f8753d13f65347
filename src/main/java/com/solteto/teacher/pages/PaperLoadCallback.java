/*
 * Loads a graded homework for CorrectedHomeworkDetailPriviewActivity in two steps: it parses the
 * QuestionAnswer into answerData, splits its comma-separated question ids, and requests those
 * questions so that PaperQuestionsCallback can fill the page. A failure here only resets the
 * activity's configuration.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.LoginCheckCallBack;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.homework.QuestionAnswer;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class PaperLoadCallback extends LoginCheckCallBack {
    final CorrectedHomeworkDetailPriviewActivity activity;

    PaperLoadCallback(CorrectedHomeworkDetailPriviewActivity activity, Context context) {

        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.answerData = JsonUtils.getObject(s,
                QuestionAnswer.class);

        // For example "12,34" gives the ids 12 and 34; String.split drops trailing empty strings,
        // so "12,34," gives the same two ids.
        String[] strings1 = activity.answerData.getQuestion_id()
                .split(",");
        ArrayList<String> loginid = new ArrayList<String>();

        for (int i = 0; i < strings1.length; i++) {
            loginid.add(strings1[i]);

        }
        if(loginid.size()==0){
            DialogUtils.showToastAtCenter(activity,"该试卷的试题被全部删除了");
            activity.resetConfiguration();
        }
        PaperApi.getQusestionsByIds(loginid,
                new PaperQuestionsCallback(this));

    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.resetConfiguration();
    }
}
