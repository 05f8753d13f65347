/*
 * Sets up a logged-in session for tests. start() boots the API server and adds this token to the
 * server's token map under the seeded teacher's mobile. It stores the same token in the app,
 * resets the tab index and sets the chat user name and password before the chat login. teacher()
 * then reads that teacher's record from the server data.
 */
package com.solteto.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;

import org.robolectric.RuntimeEnvironment;


import apistub.ApiServer;

/** The seeded teacher logged in (server token, chat login), and the me tab of MainActivity. */
public final class ProfileSession {

    public static final String TOKEN = "profile-session-token";
    public static final String MOBILE = "13800138000";

    private ProfileSession() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The server maps token to mobile, so requests that carry TOKEN are answered as this
        // teacher.
        api.data().getJSONObject("tokens").put(TOKEN, MOBILE);
        MyApplication.setToken(app, TOKEN);
        MyApplication.tabIndex = 0;
        MyApplication.getInstance().setUserName("t13800138000");
        MyApplication.getInstance().setPassword("chat123456");
        AppTestSupport.chatLogin();
        return api;
    }

    /** The teacher as the server holds it. */
    public static JSONObject teacher(ApiServer api) {
        for (Object o : api.data().getJSONArray("teachers")) {
            if (MOBILE.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        // Fails the test here instead of returning null when the server data has no teacher with
        // this mobile.
        throw new AssertionError("no seeded teacher");
    }



}
