/*
 * Receives the grade list reply for the class-creation screen and renders it through showGrades.
 * The raw JSON is stored under the "gradeBeans" cache key. The progress dialog is dismissed on
 * both success and failure.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class ClassAddGradeCallback extends ResponseCallback {
    final ClassAddNewActivity activity;

    ClassAddGradeCallback(ClassAddNewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.showGrades(obj);
        activity.cache.put("gradeBeans", obj);
        LogUtils.e("ykl", "gradeBeans-----" + obj);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo) {
        super.onFailure(errorNo);
        activity.progressDialog.dismiss();
    }
}
