/*
 * Response handler for the comment list. It parses the JSON reply into a CommentListBean, gives
 * that bean to the evaluation activity for display, and then stores the first comment's id on the
 * same activity.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.CommentListBean;
import com.solteto.teacher.utils.LogUtils;

class CommentListCallback extends ResponseCallback {
    final EvaluateTheStudentActivity activity;

    CommentListCallback(EvaluateTheStudentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        LogUtils.e("ykl", "评论条目:" + string);
        // One parsed bean is used both for the displayed list and for the id lookup below.
        CommentListBean listJson = JSON.parseObject(string, CommentListBean.class);
        this.activity.parseList(listJson);
        // Keeps the id of the first result, when there is one.
        if (listJson.getResults() != null && !listJson.getResults().isEmpty()) {
            this.activity.commentId = listJson.getResults().get(0).getId();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // All failure handling is left to the base ResponseCallback.
        super.onFailure(errorCode, msg);
    }
}
