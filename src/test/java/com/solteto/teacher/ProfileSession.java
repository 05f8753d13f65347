package com.solteto.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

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
        api.data().getJSONObject("tokens").put(TOKEN, MOBILE);
        MyApplication.setToken(app, TOKEN);
        MyApplication.tabIndex = 0;
        MyApplication.getInstance().setUserName("t13800138000");
        MyApplication.getInstance().setPassword("chat123456");
        final AtomicBoolean done = new AtomicBoolean();
        EMChatManager.getInstance().login("t13800138000", "chat123456", new Done(done));
        AppTestSupport.await("the chat login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.get();
            }
        });
        return api;
    }

    /** The teacher as the server holds it. */
    public static JSONObject teacher(ApiServer api) {
        for (Object o : api.data().getJSONArray("teachers")) {
            if (MOBILE.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no seeded teacher");
    }

    /** MainActivity on the me tab, once the teacher's profile (get_myinfo) is shown there. */
    public static MainActivity meTab() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        AppTestSupport.await("the me tab with the teacher's profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.getInstance().getMyInfoDetail() != null
                        && AppTestSupport.texts(main).contains("手机号:");
            }
        });
        return main;
    }

    /** Clicks the view and returns the Intent of the screen that the click starts. */
    public static Intent open(Activity activity, int viewId) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the click are not the one wanted
        }
        activity.findViewById(viewId).performClick();
        return AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the screen opened");
    }

    private static class Done implements EMCallBack {
        private final AtomicBoolean done;

        Done(AtomicBoolean done) {
            this.done = done;
        }

        @Override
        public void onSuccess() {
            done.set(true);
        }

        @Override
        public void onError(int code, String message) {
            done.set(true);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
