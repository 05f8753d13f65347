/*
 * Handles the reply to saving the quiet-period times. Success copies the activity's startTime,
 * endTime and messageStatus into params so they match what was just saved, then hides the progress
 * dialog and confirms. Failure hides the dialog, and error 3052 adds a modify-failed toast. Unlike
 * the fetch path, this does not write messageId.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class StopMessageTimeSaveCallback extends ResponseCallback {

    final StopMessageTimeActivity activity;

    StopMessageTimeSaveCallback(StopMessageTimeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.params.put("startTime", activity.startTime);
        activity.params.put("endTime", activity.endTime);
        activity.params.put("messageStatus", activity.messageStatus);
        activity.progressDialog.dismiss();
        LogUtils.showToastForever(activity, "修改成功");
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        if (errorCode == 3052) {
            LogUtils.showToastForever(activity, "修改失败");
        }
    }
}
