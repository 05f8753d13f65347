/*
 * Closes the answer screen after the answer is posted and passes the outcome to the caller as a
 * result code: 2 on success, 3 for failure code 3050.
 */
package com.solteto.teacher.qa;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class AnswerUploadCallback extends ResponseCallback {
    final AnswerActivity activity;

    AnswerUploadCallback(AnswerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.progressDialog.dismiss();
        activity.showToast("上传成功");
        activity.setResult(2);
        activity.finish();
    }

    @Override
    public void onFailure(int code) {
        activity.progressDialog.dismiss();
        if (code == 3050) {
            activity.setResult(3);
            activity.finish();
        } else {
            // Any other code falls through to the base handling and leaves the screen open.
            super.onFailure(code);
        }
    }
}
