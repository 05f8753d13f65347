/*
 * Handles the reply to submitting the correction: success reports it, clears local files, marks
 * the result OK, closes the screen and opens the student evaluation screen for the same homework;
 * failure shows an error dialog and empties the collected correction data.
 */
package com.solteto.teacher.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

/**
 * 提交批改回调。
 */
class UpdateCorrectSubmitCallback extends ResponseCallback {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectSubmitCallback(UpdateCorrectActivity activity, Context context) {
        super(context);
        this.updateActivity = activity;
    }

    @Override
    public void onSuccess(String t) {
        updateActivity.showToast("作业提交成功");
        // Any exception from deleting the files is ignored so it cannot stop the activity from
        // closing.
        try {
            ChatFileUtils.deleteWeiKeDir();
        } catch (Exception e) {
        }
        updateActivity.setResult(Activity.RESULT_OK);
        updateActivity.finish();
        Intent toEvaluate = new Intent(updateActivity, EvaluateTheStudentActivity.class);
        toEvaluate.putExtra("homework_id", updateActivity.jobDetails.getResults().getHomework_id());
        updateActivity.startActivity(toEvaluate);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
        updateActivity.showErrorDialog(errorCode, message);
        updateActivity.correctionData = new JSONObject();
    }
}
