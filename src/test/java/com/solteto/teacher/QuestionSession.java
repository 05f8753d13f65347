package com.solteto.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zujuan.SelectGradeSubjectActivity;
import com.solteto.teacher.zujuan.SetFilterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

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
        // As the login screen keeps it: the phone number typed in.
        MyApplication.getInstance().setUserName("13800138000");
        // granted at the first start, so the main screen asks for nothing (a request left among the
        // started screens would be taken for one that a server answer starts)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        AppTestSupport.splash();
        return api;
    }

    /**
     * The filter screen of the subject at this place of the 组卷 picker (grade page 0 初中, 1 高中),
     * reached from the main screen as a teacher does.
     */
    public static SetFilterActivity openFilters(ShadowApplication app, int grade, int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        withText(main, "组卷").performClick();
        SelectGradeSubjectActivity picker = Robolectric.buildActivity(SelectGradeSubjectActivity.class,
                AppTestSupport.awaitStarted(app, "the subject picker")).setup().get();
        GridView page = (GridView) picker.viewPager.getChildAt(grade).findViewById(R.id.gv);
        page.performItemClick(page.getChildAt(position), position, position);
        return Robolectric.buildActivity(SetFilterActivity.class,
                AppTestSupport.awaitStarted(app, "the filter screen")).setup().get();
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
