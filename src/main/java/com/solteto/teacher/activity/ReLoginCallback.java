/*
 * Handles the server reply to the automatic relogin on the opening screen. On success it stores
 * the profile, token, school name and payment password. If chat is not logged in, it starts the
 * chat login, and ChatLoginCallback then opens MainActivity. If chat is already logged in, it
 * opens MainActivity directly when a token is present. On failure the error code selects one of
 * three outcomes: a busy dialog that closes the screen, a retry dialog, or the login screen.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.model.json.JsonUser;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.easemob.chat.EMChatManager;

class ReLoginCallback extends ResponseCallback {
    final OpenAnimationActivity activity;

    ReLoginCallback(OpenAnimationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSuccess(String str) {
        // The progress dialog is closed before parsing, so every success path removes it.
        activity.dismissProgress();
        LogUtils.e("ykl", "重登录数据:" + str);
        JsonUser json = JsonUtils.getObject(str, JsonUser.class);
        // Only a non-null picture overwrites the stored "headpic"; otherwise the earlier value
        // stays.
        if (json.getResults().getPic() != null) {
            PreferenceHelper.setData(activity, "headpic",
                    json.getResults().getPic());
        }
        // activity.token is read here, before setToken stores the token from this response, and
        // the already-logged-in branch below decides by this value.
        activity.token = MyApplication.getToken_2(activity);
        MyApplication.getInstance()
                .setCurrentUsername(json.getResults().getUsername());
        // The static fields tabIndex, imageWidth and imageHeight receive the sign status, coach
        // value and class request count from the response.
        MyApplication.tabIndex = json.getResults().getSign_status();
        MyApplication.imageWidth = json.getResults().getIs_coach();
        MyApplication.imageHeight = json.getResults().getClass_request_nums();
        MyApplication.setToken(activity, json.getResults().getToken());
        String str1 = json.getResults().getUnit_t();
        // The cached school name is removed first, so a null or empty unit in the response leaves
        // no old name behind.
        ACache.get(activity).remove(
                "schoolName");
        if (str1 != null && !str1.isEmpty()) {
            ACache.get(activity).put("schoolName",
                    str1);
        }
        // A missing or empty pay_pass keeps whatever payment password was stored before.
        if (json.getResults().getPay_pass() != null
                && !json.getResults().getPay_pass().isEmpty()) {
            MyApplication.setPay_pass(json.getResults().getPay_pass());
        }
        if (!ChatHelper.getInstance().isLogined()) {
            // pendingFlag and the saved username and password are set before the chat login
            // starts. That login is asynchronous, and its callback opens MainActivity on success
            // or error.
            activity.pendingFlag = true;
            String username = json.getResults().getUsername();
            String pwd = json.getResults().getPwd();
            MyApplication.setUserName(activity, username);
            MyApplication.setPsw(activity, pwd);
            EMChatManager.getInstance().login(username, pwd, new ChatLoginCallback(this));
        } else {
            // If chat is logged in but the token is null or empty, nothing is opened and the
            // opening screen stays as it is.
            if (activity.token != null && !"".equals(activity.token)) {
                activity.startActivity(new Intent(
                        activity, MainActivity.class));
                activity.finish();
            }
            LogUtils.e("ykl", "环信没有登录");
        }
    }

    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.dismissProgress();
        // Nothing is shown while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (!activity.isFinishing()) {
            // Codes 1000 and 3017 show the busy dialog. Any other code up to 500, e.g. 0 or 404,
            // offers a retry. Anything else above 500, e.g. 501, opens UserLoginActivity and
            // leaves this activity open.
            if (errorCode == 1000 || errorCode == 3017) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("系统繁忙，请稍后再试");
                builder.setPositiveButton("确定",
                        new DismissAndFinishListener(this));
                builder.show();
            } else if (errorCode <= 500) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("网络异常,可以点击确定重试");
                builder.setPositiveButton("确定", new RetryLoginListener(this));
                builder.show();
            } else {
                Intent intent = new Intent(activity, UserLoginActivity.class);
                activity.startActivity(intent);
                LogUtils.e("ykl", "登录API错误");
            }
        }

    }
}
