/*
 * Starts verification for the account typed on the reset screen. A mobile number first fetches an
 * image captcha behind a loading dialog; an email address starts the countdown and requests an
 * email code; anything else gets a format toast.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.PhoneUtils;

class SendVerifyCodeClickListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;

    SendVerifyCodeClickListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.phone = activity.phoneEt.getText().toString().trim();
        // Empty input stops here, before any format check.
        if (activity.phone == null || activity.phone.equals("")) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (PhoneUtils.isLegalMobile(activity.phone)) {
            ProgressDialog dialog = DialogUtils.showLoading(activity, "正在获取图形验证码");
            // Non-cancelable, so ImgCaptchaCallback is what closes it on either outcome.
            dialog.setCancelable(false);
            TeacherApi.getImgVerifyCode(new ImgCaptchaCallback(this, activity, dialog));
        } else if (ActivityUtils.regExpEmail(activity.phone)) {
            // The countdown starts before the request, so it runs even if the request later fails.
            activity.verifyTimer.start();
            ApiRequests.sendVerifyEmailCode(activity.phone, new SendVerifyCodeCallback(this, activity));
        } else {
            Toast.makeText(activity, "手机号码或邮箱格式不正确", Toast.LENGTH_SHORT).show();
        }
    }
}
