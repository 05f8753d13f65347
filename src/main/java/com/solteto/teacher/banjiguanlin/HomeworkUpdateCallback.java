/*
 * Handles the reply to a homework update from HomeworkInfoActivity. On success it finishes any
 * open HomeworkCorrectingActivity, dismisses the progress dialog, shows a toast and finishes. On
 * failure it shows the error and dismisses the dialog but keeps the screen open.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;

class HomeworkUpdateCallback extends ResponseCallback {
    final HomeworkInfoActivity activity;

    HomeworkUpdateCallback(HomeworkInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        if (HomeworkCorrectingActivity.INSTANCE != null) {
            HomeworkCorrectingActivity.INSTANCE.finish();
        }
        // The dialog is skipped when the activity is finishing, because dismissing a dialog whose
        // window is being torn down can throw.
        if (activity.progressDialog != null && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        activity. showToast("更新成功");
        activity. finish();
    }

    @Override
    public void onFailure(int error, String msg) {
        super.onFailure(error, msg);
        activity. showErrorDialog(error, msg);
        if (activity.progressDialog != null && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
