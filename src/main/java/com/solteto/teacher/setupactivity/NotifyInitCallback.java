/*
 * Handles the reply to creating the initial notification settings record. Success reloads the
 * settings through getNoticeSms and reports that setup worked. Any failure hides the progress
 * dialog and the notice layout. For error 3051 it also resets noticeSms to a local object whose
 * first field is null and whose other fields are all "0".
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.SetNotifceSms;
import com.solteto.teacher.utils.LogUtils;

class NotifyInitCallback extends ResponseCallback {

    final DIYMessageNotify activity;

    NotifyInitCallback(DIYMessageNotify activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.getNoticeSms();
        LogUtils.showToast(activity, "初始化成功");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        if (errorCode == 3051) {
            LogUtils.showToastForever(activity, "添加失败,请稍后重试");
            activity.noticeSms = new SetNotifceSms(null, "0", "0", "0", "0",
                    "0", "0", "0", "0", "0", "0",
                    "0", "0", "0",
                    "0","0");
        }
        activity.noticeLayout.setVisibility(View.GONE);
    }
}
