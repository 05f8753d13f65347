package com.solteto.teacher;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.teacher.application.MyApplication;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

/** The seeded teacher logged in, after the splash screen that fills the question-bank caches. */
public final class QuestionSession {

    public static final String TOKEN = "question-session-token";

    private QuestionSession() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        api.data().getJSONObject("tokens").put(TOKEN, "13800138000");
        MyApplication.setToken(app, TOKEN);
        AppTestSupport.splash();
        return api;
    }

    /** The visible view of the activity that shows exactly this text. */
    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The visible view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
