/*
 * Handles the reply to a submitted homework correction. On success it returns RESULT_OK to the
 * caller, deletes the WeiKe directory and closes the correcting screen. On failure it shows the
 * error dialog and sets the activity's result map to an empty JSONObject.
 */
package com.solteto.teacher.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;

class CorrectingSubmitCallback extends ResponseCallback {
    final HomeworkCorrectingActivity activity;

    CorrectingSubmitCallback(HomeworkCorrectingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        Intent intent = new Intent();
        this.activity.setResult(Activity.RESULT_OK, intent);
        // Errors while deleting are ignored, so the screen still finishes.
        try {
            ChatFileUtils.deleteWeiKeDir();
        } catch (Exception e) {
        }
        this.activity.finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        this.activity.showErrorDialog(errorCode, msg);
        this.activity.resultMap = new JSONObject();
    }
}
