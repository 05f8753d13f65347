/*
 * Handles the reply to adding an SMS quiet period. Success confirms it and then re-reads the
 * stored period through StopMessageTimeFetchCallback, which hides the progress dialog on that
 * path. Failure hides the dialog here and shows a toast for error 3051.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class StopMessageTimeAddCallback extends ResponseCallback {

    final StopMessageTimeActivity activity;

    StopMessageTimeAddCallback(StopMessageTimeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.showToastForever(activity, "添加成功");
        ApiRequests.getStopMessageTime(new StopMessageTimeFetchCallback(this, activity));
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        if (errorCode == 3051) {
            LogUtils.showToastForever(activity, "添加失败");
        }
    }
}
