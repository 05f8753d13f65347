/*
 * Handles the answer to an email-based password reset. On success it logs in again with the
 * account in activity.phone and the new password, hides the progress dialog and toasts success. On
 * failure it hides the dialog, runs the base handling and toasts failure.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.utils.LogUtils;

class ForgetPassEmailCallback extends ResponseCallback {
    final ForgetPassSubmitClickListener parent;

    ForgetPassEmailCallback(ForgetPassSubmitClickListener forgetPassSubmitClickListener, Context context) {
        super(context);
        parent = forgetPassSubmitClickListener;
    }

    @Override
    public void onSuccess(String result) {
        // phoneText holds the new password here, because ForgetPassSubmitClickListener fills it
        // from passEt.
        TeacherApi.loginNotInLoginView(parent.activity, parent.activity.phone, parent.activity.phoneText);
        parent.activity.progressDialog.dismiss();
        LogUtils.showToastForever(parent.activity, "修改密码成功");
    }

    @Override
    public void onFailure(int error) {
        parent.activity.progressDialog.dismiss();
        super.onFailure(error);
        LogUtils.showToastForever(parent.activity, "修改密码失败");
    }
}
