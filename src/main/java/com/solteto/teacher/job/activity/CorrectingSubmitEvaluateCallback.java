/*
 * Handles the reply to a homework correction that is followed by an evaluation. On success it
 * shows a toast, deletes the WeiKe directory, closes the correcting screen and opens
 * EvaluateTheStudentActivity with the same homework id. On failure it shows the error dialog and
 * resets the result map to an empty JSONObject.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

class CorrectingSubmitEvaluateCallback extends ResponseCallback {
    final HomeworkCorrectingActivity activity;

    CorrectingSubmitEvaluateCallback(HomeworkCorrectingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        this.activity.showToast("作业提交成功");
        try {
            ChatFileUtils.deleteWeiKeDir();
        } catch (Exception e) {
        }
        this.activity.finish();
        // finish() only requests that the activity close, so the activity can still serve as the
        // launching context here.
        Intent intent = new Intent(this.activity, EvaluateTheStudentActivity.class);
        intent.putExtra("homework_id", this.activity.job.getId());
        this.activity.startActivity(intent);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        this.activity.showErrorDialog(errorCode, msg);
        this.activity.resultMap = new JSONObject();
    }
}
