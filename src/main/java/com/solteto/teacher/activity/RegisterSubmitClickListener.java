/*
 * Starts registration when the submit view is clicked. It copies three input fields into the
 * activity, then checks that the phone number is present and passes PhoneUtils.isLegalMobile. Only
 * then does it show a loading dialog and request an image captcha. That request leads to
 * RegisterImgCodeCallback, and from there to the verify-code request.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.utils.PhoneUtils;

class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneNumber = activity.userNameEt.getText().toString().trim();
        // The fields are copied exactly as the names pair them: passwordEt into countryCode and
        // rePasswordEt into verifyPrefix.
        activity.countryCode = activity.passwordEt.getText().toString().trim();
        activity.verifyPrefix = activity.rePasswordEt.getText().toString().trim();

        // The checks run in order and stop at the first that fails. An empty phone shows one
        // toast, a malformed phone shows another, and neither sends a request.
        if (activity.phoneNumber == null || activity.phoneNumber.equals("")) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!PhoneUtils.isLegalMobile(activity.phoneNumber)) {
            Toast.makeText(activity, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialog progressDialog = DialogUtils.showLoading(activity, "正在获取图形验证码");
            // The dialog cannot be cancelled, so it stays open until the callback dismisses it.
            progressDialog.setCancelable(false);
            TeacherApi.getImgVerifyCode(new RegisterImgCodeCallback(this, activity, progressDialog));
        }

    }

}
