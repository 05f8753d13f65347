/*
 * Receives the teaching-methods reply and renders it through showTeachMethods. The raw JSON is
 * cached under "classWays". The progress dialog is dismissed on success or failure.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class ClassAddWaysCallback extends ResponseCallback {
    final ClassAddNewActivity activity;

    ClassAddWaysCallback(ClassAddNewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.showTeachMethods(obj);
        activity.cache.put("classWays", obj);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo) {
        // The base class reports the error before the dialog closes.
        super.onFailure(errorNo);
        activity.progressDialog.dismiss();
    }
}
