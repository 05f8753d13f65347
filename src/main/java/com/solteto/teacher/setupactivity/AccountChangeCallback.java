/*
 * Handles the server reply to an account change on the phone-change screen. On success it stores
 * the new user name, clears the cached and in-memory login token, opens the login screen with
 * CLEAR_TOP, sends the exit request, finishes the activity and logs the app out. On failure it
 * only hides the activity's progress dialog, which both paths share with the screen that started
 * the request.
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

class AccountChangeCallback extends ResponseCallback {

    final ChangeTelNumActivity activity;
    final String userName;

    AccountChangeCallback(ChangeTelNumActivity activity, Context context, String userName) {
        super(context);
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onSuccess(String result) {
        MyApplication.getInstance().setUserName(userName);
        ACache.get(activity).put("token", "");// 清除已经保存的token
        // The old token is read before it is blanked on the next line, so TeacherApi.exit still
        // receives it.
        String token = MyApplication.getToken_2(activity);
        MyApplication.setToken(activity, "");
        Intent mIntent = new Intent(activity,
                UserLoginActivity.class);
        // 设置intent的flag，也就是设置不同的activity启动模式。
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mIntent);
        TeacherApi.exit(activity, token);
        activity.finish();
        MyApplication.getInstance().logout(true, null);
        LogUtils.showToastForever(activity, " 账号修改成功，请重新登录");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        activity.progressDialog.dismiss();
    }
}
