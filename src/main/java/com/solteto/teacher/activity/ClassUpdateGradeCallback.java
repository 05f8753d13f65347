/*
 * Handles the grade list response for the class edit screen. On success it renders the raw JSON,
 * caches the same string under "gradeBeans" and hides the progress dialog. On failure it runs the
 * base handling first, then hides the dialog.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class ClassUpdateGradeCallback extends ResponseCallback {
    final ClassUpdateActivity activity;

    ClassUpdateGradeCallback(ClassUpdateActivity classUpdateActivity, Context context) {
        super(context);
        activity = classUpdateActivity;
    }

    @Override
    public void onSuccess(String result) {
        activity.showGrades(result);
        activity.dataCache.put("gradeBeans", result);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int error) {
        super.onFailure(error);
        activity.progressDialog.dismiss();
    }
}
