/*
 * Validates the password-reset form, then sends the reset through the email or the phone endpoint
 * according to the account's format. The form values are written into activity fields first, which
 * the reset callbacks read back later. Reset callbacks hide the progress dialog this method shows.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PhoneUtils;

class ForgetPassSubmitClickListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;

    ForgetPassSubmitClickListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        // Field names do not match their contents: phoneText gets the new password, passText the
        // confirmation, pass2Text the verification code field and phone the account. The callbacks
        // rely on this mapping.
        activity.phoneText = activity.passEt.getText().toString().trim();
        activity.passText = activity.pass2Et.getText().toString().trim();
        activity.pass2Text = activity.verifyCodeEt.getText().toString().trim();
        activity.phone = activity.phoneEt.getText().toString().trim();
        if (activity.phoneText == null || activity.phoneText.equals("")) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (activity.passText == null || activity.passText.equals("")) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!activity.passText.equals(activity.phoneText)) {
            Toast.makeText(activity, "两次密码不一样！", Toast.LENGTH_SHORT).show();
        } else if (activity.phoneText.length() < 6) {
            Toast.makeText(activity, "密码最少六位", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is shown before the account check, so the invalid-account branch below
            // has to dismiss it again.
            activity.progressDialog.show();
            // Email is tested before mobile, so an account that fit both patterns would go the
            // email route.
            if (ActivityUtils.regExpEmail(activity.phone)) {
                // verifyCodeText is the verify token stored by VerifyTokenCallback.
                TeacherApi.forgetPassByEmail(activity.verifyCodeText, activity.phone, activity.phoneText,
                        activity.passText, activity.pass2Text, new ForgetPassEmailCallback(this, activity));
            } else if (PhoneUtils.isLegalMobile(activity.phone)) {
                TeacherApi.forgetPass(activity.verifyCodeText, activity.phone, activity.phoneText,
                        activity.passText, activity.pass2Text, new ForgetPassMobileCallback(this, activity));
            } else {
                LogUtils.showToastForever(activity, "账号为空或格式不正确");
                activity.progressDialog.dismiss();
            }
        }
    }

}
