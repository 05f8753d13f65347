/*
 * Handles the reply to saving notification settings. On success the activity's current noticeSms
 * is written to spCache so the cache matches what was sent, and a toast confirms it. Error 3052
 * shows a retry message. No progress dialog is touched here.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class NotifySaveCallback extends ResponseCallback {

    final DIYMessageNotify activity;

    NotifySaveCallback(DIYMessageNotify activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.spCache.put("setNotifceSms",activity.noticeSms);
        LogUtils.showToastForever(activity, "修改成功");
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        if (errorCode == 3052) {
            LogUtils.showToastForever(activity, " 设置失败,请返回重试");
        }
    }
}
