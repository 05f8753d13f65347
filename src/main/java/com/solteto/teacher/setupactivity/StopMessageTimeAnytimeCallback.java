/*
 * Handles the reply to letting SMS arrive at any time. Success records the activity's
 * messageStatus in params, hides the progress dialog and confirms the change. Failure hides the
 * dialog and shows a modify-failed toast only for error 3052.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class StopMessageTimeAnytimeCallback extends ResponseCallback {

    final StopMessageTimeActivity activity;

    StopMessageTimeAnytimeCallback(StopMessageTimeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.params.put("messageStatus", activity.messageStatus);
        activity.progressDialog.dismiss();
        LogUtils.showToastForever(activity, "随时可接受短信");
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
