/*
 * Handles the answer to a phone-based password reset. On success it logs in again with the account
 * and new password, hides the progress dialog and toasts success. On failure it hides the dialog
 * and shows the failure toast.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.utils.LogUtils;

class ForgetPassMobileCallback extends ResponseCallback {
    final ForgetPassSubmitClickListener parent;

    ForgetPassMobileCallback(ForgetPassSubmitClickListener forgetPassSubmitClickListener, Context context) {
        super(context);
        parent = forgetPassSubmitClickListener;
    }

    @Override
    public void onSuccess(String result) {
        // As in the email path, phoneText carries the new password, not a phone number.
        TeacherApi.loginNotInLoginView(parent.activity, parent.activity.phone, parent.activity.phoneText);
        parent.activity.progressDialog.dismiss();
        LogUtils.showToastForever(parent.activity, "修改密码成功");
    }

    @Override
    public void onFailure(int error) {
        parent.activity.progressDialog.dismiss();
        LogUtils.showToastForever(parent.activity, "修改密码失败");
        // Base failure handling runs after this class's own toast here, the reverse of the email
        // callback's order.
        super.onFailure(error);
    }
}
