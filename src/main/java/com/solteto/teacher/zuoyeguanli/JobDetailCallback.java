/*
 * Opens JobDetailsShowActivity once the answer requested by AnswerClickListener arrives, passing
 * the homework id, the publish state and the raw answer response.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;

/**
 * 获取作业详情回调
 */

class JobDetailCallback extends ResponseCallback {
    final AnswerClickListener parent;

    JobDetailCallback(AnswerClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        Intent intent = new Intent(parent.activity, JobDetailsShowActivity.class);
        intent.putExtra("homeWorkId", parent.activity.homeWorkId);
        intent.putExtra("is_pub", parent.activity.isPub);
        // The response goes unparsed as "resultStringAnswer". onFailure is not overridden, so
        // failures get only ResponseCallback's own handling.
        intent.putExtra("resultStringAnswer", result);
        parent.activity.startActivity(intent);
    }
}
