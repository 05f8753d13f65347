/*
 * Receives the grade list reply for the subject setup screen. On success it parses the JSON into
 * the activity's grade beans, caches the raw text, builds the grade rows, adds them to the view
 * and hides the progress dialog. On failure it hides the dialog and shows a lasting toast for two
 * known error codes.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class GradeBeansCallback extends ResponseCallback {
    final QuestionForSubjectSetUpActivity activity;

    GradeBeansCallback(QuestionForSubjectSetUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        //解析json
        activity.gradeBeans = activity.getGradeBeansFromJson(result);
        // The raw JSON string is cached under "gradeBeans", not the parsed beans, so any reader of
        // the cache must parse it again.
        activity.cache.put("gradeBeans", result);

        //创建行并且添加到主视图
        activity.buildGradeRows(activity.gradeBeans);
        // Rows must be built before they are added to the group.
        activity.addGradeRowsToGroup();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        // Only 2001 (missing required parameter) and 2100 (not logged in) get a message; other
        // codes get only the superclass handling.
        if (errorCode == 2001) {
            LogUtils.showToastForever(activity, "缺少必传参数");
        } else if (errorCode == 2100) {
            LogUtils.showToastForever(activity, "你还没有登录");
        }

    }

}
