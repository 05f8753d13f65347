/*
 * Handles the reply to the first step of a password change. On success it hides the old-password
 * input, shows the new-password input and relabels the next button "完成" (done). On failure it runs
 * the base handling and then hides the progress dialog.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

class ChangePasswordCallback extends ResponseCallback {

    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.oldPasswordLayout.setVisibility(View.GONE);
        activity.passwordLayout.setVisibility(View.VISIBLE);
        activity.nextButton.setText("完成");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
    }
}
