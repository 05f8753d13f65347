/*
 * Receives the answer that PreviewClickListener requested and opens HomeworkInfoActivity with the
 * raw response string, started from the activity held by that listener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.utils.LogUtils;

/**
 * 作业预览
 */

class AnswerDetailCallback extends ResponseCallback {
    final PreviewClickListener parent;

    AnswerDetailCallback(PreviewClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.e("ykl","作业详情:" + result);
        Intent intent = new Intent(parent.activity, HomeworkInfoActivity.class);

        // The response goes unparsed as the "data" extra, so HomeworkInfoActivity does its own
        // parsing.
        intent.putExtra("data", result);
        parent.activity.startActivity(intent);

    }

    @Override
    public void onFailure(int code, String message) {
        // A failure gets only the base handling, and no screen is opened.
        super.onFailure(code, message);

    }
}
