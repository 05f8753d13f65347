/*
 * First of two chained requests on MarkingHomeWorkActivity. It parses the marking data into
 * markHomeWork, collects the OrigDocID of each question into labels, and then requests those
 * questions by id with a ProblemsCallback, which stores them and closes the progress dialog. If
 * this request fails in either way, the dialog is closed here.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.MarkHomeWorkBean;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class MarkHomeworkCallback extends ResponseCallback {
    final MarkingHomeWorkActivity activity;

    MarkHomeworkCallback(MarkingHomeWorkActivity activity, Context context) {

        super(context);
        this.activity = activity;
    }


    @Override
    public void onSuccess(String s) {
        activity.markHomeWork = JsonUtils.getObject(s,MarkHomeWorkBean.class);
        LogUtils.e("ykl",activity.markHomeWork.toString());
        // The labels are the ids of the homework's questions, the keys of its answers.
        activity.labels = new ArrayList<String>();
        for (Problem question : activity.markHomeWork.getQuestions()) {
            activity.labels.add(question.getOrigDocID());
        }

        // The dialog stays open at this point; ProblemsCallback closes it when the second request
        // ends.
        PaperApi.getQusestionsByIds(activity.labels, new ProblemsCallback(this,activity));
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        super.onFailure(e, s);
        activity.progressDialog.dismiss();
    }
}
