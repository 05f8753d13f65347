/*
 * Handles the server login that follows registration. It saves the phone as username, replaces the
 * stored token with the one from the reply and sets the start tab from sign_status. It then logs
 * in to the chat server with the username and pwd from the reply, not the typed credentials.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.JsonUser;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.easemob.chat.EMChatManager;

class RegisterLoginCallback extends ResponseCallback {

    final RegisterSuccessCallback registerCallback;

    RegisterLoginCallback(RegisterSuccessCallback registerCallback, Context context) {
        super(context);
        this.registerCallback = registerCallback;
    }

    @Override
    public void onSuccess(String response) {
        MyApplication.getInstance().setUserName(registerCallback.phone);
        JsonUser jsonUser = JsonUtils.getObject(response, JsonUser.class);
        // The cached "token" entry is blanked before MyApplication.setToken stores the new one.
        ACache.get(registerCallback.activity).put("token", "");
        MyApplication.setToken(registerCallback.activity, jsonUser.getResults().getToken());
        // sign_status from the reply is stored directly as the tab index.
        MyApplication.tabIndex = jsonUser.getResults().getSign_status();
        // RegisterEaseMobLoginCallback gets this object so that it can reach the phone, password,
        // dialog and activity.
        EMChatManager.getInstance().login(jsonUser.getResults().getUsername(),
            jsonUser.getResults().getPwd(), new RegisterEaseMobLoginCallback(this));
    }

}
