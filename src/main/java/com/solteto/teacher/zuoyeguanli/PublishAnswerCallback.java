/*
 * Ends an answer publish in PublishAnswerActivity. On success it marks the activity modified
 * unless isPub is "2", shows a centered toast, closes the progress dialog and returns RESULT_OK.
 * On failure it only closes the dialog after the base handling.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

class PublishAnswerCallback extends ResponseCallback {
    final PublishAnswerActivity activity;

    PublishAnswerCallback(PublishAnswerActivity publishAnswerActivity,
                          Context context) {
        super(context);
        activity = publishAnswerActivity;
    }

    @Override
    public void onSuccess(String response) {
        if (!"2".equals(activity.isPub)) {
            activity.modified = true;
        }
        DialogUtils.showToastAtCenterLong(activity, "发布成功");
        // progressDialog may be null or already closed here, hence both checks.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent();
        // The intent is empty, so the caller learns only that the result is RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
