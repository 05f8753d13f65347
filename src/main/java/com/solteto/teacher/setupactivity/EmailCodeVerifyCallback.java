/*
 * Handles the reply to verifying an email code on the bind-email screen. On success the new
 * address goes back to the caller as the "newEmail" extra with result code 1, and the activity
 * finishes. The cached profile detail is also updated, both in memory and in ACache, so later
 * reads see the new email. On failure the progress dialog is hidden except in the branch that asks
 * for the code again.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;

class EmailCodeVerifyCallback extends ResponseCallback {

    final BindEmailActivity activity;

    EmailCodeVerifyCallback(BindEmailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("newEmail", activity.email);
        activity.setResult(1, intent);
        activity.finish();
        LogUtils.showToastForever(activity, "绑定邮箱成功");
        MyApplication.getInstance().getMyInfoDetail().setEmail(activity
                .email);
        // This writes back the same object changed on the line above, which keeps the stored cache
        // in step with memory.
        ACache.get(activity).put("myInfoDetail",
                MyApplication.getInstance().getMyInfoDetail());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        // Code 9991 (a wrong code) asks for the code again; the else-if repeats the same test.
        if (errorCode == 9991) {
            LogUtils.showToastForever(activity, "请输入验证码");
            activity.progressDialog.dismiss();
        } else if (errorCode == 9991) {
            LogUtils.showToastForever(activity, "请输入验证码");
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
