/*
 * Handles the reply to adding a teaching subject. Success shows a toast and calls statusSwich,
 * first reloading the user's detail from the cache when the application holds none. On failure,
 * only error code 4504 gets an extra retry toast.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.LogUtils;

class ClassAddSubjectCallback extends ResponseCallback {
    final ClassAddNewActivity activity;

    ClassAddSubjectCallback(ClassAddNewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        LogUtils.showToastForever(activity, "添加授课科目成功");
        if (MyApplication.getInstance().getMyInfoDetail() != null) {
            activity.statusSwich();
        } else {
            MyApplication.getInstance().getMyInfoDetailFromAcache();
            activity.statusSwich();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo) {
        // The progress dialog is dismissed whatever the error code.
        super.onFailure(errorNo);
        activity.progressDialog.dismiss();
        if (errorNo == 4504) {
            LogUtils.showToastForever(activity, "添加授课科目失败，请稍后重试");
        }
    }
}
