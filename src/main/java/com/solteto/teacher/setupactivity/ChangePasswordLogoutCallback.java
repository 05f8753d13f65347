/*
 * Handles the reply to submitting a new password. On success it tells the user to log in again,
 * clears the cached and in-memory tokens, opens the login screen with CLEAR_TOP and sends the exit
 * request with the old token. It then finishes the activity and logs the app out. On failure it
 * hides the progress dialog, and errors 3052, 3058 and 3002 each get their own toast. Other codes
 * get no extra toast here.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;

class ChangePasswordLogoutCallback extends ResponseCallback {

    final ChangePasswordActivity activity;

    ChangePasswordLogoutCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {// 请求成功
        LogUtils.showToastForever(activity, "密码修改成功，请重新登录");
        ACache.get(activity).put("token", "");// 清除已经保存的token
        // This value is captured before the token is set to an empty string, so TeacherApi.exit
        // still receives the old one.
        String token = MyApplication.getToken();
        MyApplication.setToken(activity, "");
        Intent mIntent = new Intent(activity, UserLoginActivity.class);
        // 设置intent的flag，也就是设置不同的activity启动模式。
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mIntent);
        TeacherApi.exit(activity, token);
        activity.finish();
        MyApplication.getInstance().logout(true, null);
        activity.progressDialog.dismiss();

    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        if (errorCode == 3052) {
            LogUtils.showToastForever(activity, "密码修改失败，请稍后再试");
        } else if (errorCode == 3058) {
            LogUtils.showToastForever(activity, "手机号码已经存在");
        } else if (errorCode == 3002) {
            LogUtils.showToastForever(activity, "两次密码不一致");
        }
    }
}
