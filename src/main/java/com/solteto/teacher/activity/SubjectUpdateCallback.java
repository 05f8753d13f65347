/*
 * Handles the answer to saving the class's subject: success toasts and closes the screen; failure
 * runs base handling, hides the progress dialog and adds a retry toast for code 4504.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class SubjectUpdateCallback extends ResponseCallback {
    final ClassUpdateActivity activity;

    SubjectUpdateCallback(ClassUpdateActivity classUpdateActivity, Context context) {
        super(context);
        activity = classUpdateActivity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.showToastForever(activity, "修改授课科目成功");
        // The screen is finished before the progress dialog is dismissed.
        activity.finish();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int error) {
        super.onFailure(error);
        activity.progressDialog.dismiss();
        // Other error codes get only the base handling.
        if (error == 4504) {
            LogUtils.showToastForever(activity, "修改授课科目失败，请稍后重试");
        }
    }
}
