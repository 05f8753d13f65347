/*
 * Handles the server's reply to the user-info request that StrangerChatUtils.saveStranger makes.
 * It parses the JSON into a ChatUserBean and, when the reply names a recipient, rewrites that
 * user's entry in the stored strangers object through updateStranger.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.bean.ChatUserBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Keeps the name and picture that the server gives for a saved stranger (the "to" user of
 * getHeaderWithName). A failure leaves the stranger saved without them.
 */
class StrangerInfoCallback extends RequestCallBack<String> {

    final Context context;
    final String username;

    /**
     * saveStranger passes the application context, so a late reply does not hold on to the
     * activity that asked.
     */
    StrangerInfoCallback(Context context, String username) {
        this.context = context;
        this.username = username;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ChatUserBean bean;
        try {
            bean = JsonUtils.getObject(responseInfo.result, ChatUserBean.class);
        } catch (JSONException e) {
            LogUtils.e("StrangerChatUtils", "bad user info for " + username + ": " + e);
            return;
        }
        // Any non-zero err_no or missing results or "to" leaves the entry as the empty object that
        // saveStranger wrote, and nothing retries.
        if (bean == null || bean.getErr_no() != 0 || bean.getResults() == null
                || bean.getResults().getTo() == null) {
            return;
        }
        ChatUserBean.ChatUsersEntity.ChatRecipientEntity to = bean.getResults().getTo();
        // updateStranger reads the stored object again before writing, so strangers saved while
        // this request ran are kept.
        StrangerChatUtils.updateStranger(context, username, to.getName(), to.getPic());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("StrangerChatUtils", "no user info for " + username + ": " + msg);
    }
}
