package com.solteto.teacher;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.version.VersionInfo;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.zujuan.SubjectCacheHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * The seeded teacher logged in, with the question-bank caches that the splash screen fills: the
 * first-run seeding (SubjectCacheHelper.init), then an update for each interface version that the
 * server reports (SubjectCacheHelper.update, as VersionUpdateCallback does).
 */
public final class QuestionSession {

    public static final String TOKEN = "question-session-token";

    private QuestionSession() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        final Application app = RuntimeEnvironment.getApplication();
        api.data().getJSONObject("tokens").put(TOKEN, "13800138000");
        MyApplication.setToken(app, TOKEN);
        SubjectCacheHelper.init(app);
        for (Object version : api.data().getJSONArray("interface_versions")) {
            SubjectCacheHelper.update(app, JSON.toJavaObject((JSON) version, VersionInfo.class));
        }
        AppTestSupport.await("the question-bank caches", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(PreferenceHelper.getData(app, "subjectVersion"))
                        && "2".equals(PreferenceHelper.getData(app, "questionTypeListVersion"))
                        && "2".equals(PreferenceHelper.getData(app, "paperAllTypesVersion"))
                        && "2".equals(SubjectCacheHelper.TransformationSubjectKnowledge(app, "高中物理", true))
                        && "2".equals(SubjectCacheHelper.TransformationSubjectChapter(app, "高中物理", true));
            }
        });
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
