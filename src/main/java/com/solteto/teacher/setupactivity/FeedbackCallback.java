/*
 * Handles the feedback submission reply. Success thanks the user, hides the progress dialog and
 * closes the screen. Failure hides the dialog and shows an "add failed" toast only for error 3051;
 * the base failure handling is not called here.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class FeedbackCallback extends ResponseCallback {

    final OptionsFeedBackActivity activity;

    FeedbackCallback(OptionsFeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.showToastForever(activity, "感谢你的宝贵意见");
        activity.progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(int errorCode) {
        if (errorCode == 3051) {
            LogUtils.showToastForever(activity, "添加失败");
        }
        activity.progressDialog.dismiss();
    }
}
