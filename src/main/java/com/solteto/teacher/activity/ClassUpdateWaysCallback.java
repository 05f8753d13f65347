/*
 * Handles the teaching-mode list response for the class edit screen. On success it renders the raw
 * JSON, caches it under "classWays", logs it and hides the progress dialog. On failure it runs the
 * base handling and then hides the dialog.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class ClassUpdateWaysCallback extends ResponseCallback {
    final ClassUpdateActivity activity;

    ClassUpdateWaysCallback(ClassUpdateActivity classUpdateActivity, Context context) {
        super(context);
        activity = classUpdateActivity;
    }

    @Override
    public void onSuccess(String result) {
        activity.showClassWays(result);
        activity.dataCache.put("classWays", result);
        // Logged at error level under tag "ykl" with the whole response body.
        LogUtils.e("ykl", "上课方式：" + result);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int error) {
        super.onFailure(error);
        activity.progressDialog.dismiss();
    }
}
