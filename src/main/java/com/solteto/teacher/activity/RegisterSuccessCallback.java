/*
 * Handles the reply to the registration request. On success it logs straight in with the same
 * phone and password through TeacherApi.login. It passes the push registration ID and chains on to
 * RegisterLoginCallback. On failure it only closes the dialog.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;

import cn.jpush.android.api.JPushInterface;

class RegisterSuccessCallback extends ResponseCallback {

    /**
     * The dialog, activity, phone and password are read by the later callbacks and runnables in
     * the login chain.
     */
    final ProgressDialog dialog;
    final RegisterActivity activity;
    final String phone;
    final String password;

    RegisterSuccessCallback(RegisterActivity activity, Context context, ProgressDialog dialog, String phone,
        String password) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(activity, "注册成功,正在为您登录", Toast.LENGTH_LONG).show();
        // The same dialog is dismissed here and dismissed again later by the chat-login steps.
        dialog.dismiss();
        // The JPush registration ID is sent with the login.
        TeacherApi.login(JPushInterface.getRegistrationID(activity.getApplicationContext()), phone, password,
            new RegisterLoginCallback(this, activity));

    }

    @Override
    public void onFailure(int errorCode) {
        dialog.dismiss();
    }

}
