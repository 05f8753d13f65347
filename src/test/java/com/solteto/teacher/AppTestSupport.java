package com.solteto.teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.OpenAnimationActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the app's main looper while the API stand-in answers on its own thread. */
public final class AppTestSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline, ten seconds from the first call; the stub's thread runs in real
        // time, not on Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only the tasks due now, including those the stub's thread posted, so the
            // condition is rechecked after each batch.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Gives the API thread time to answer without spinning the CPU.
            Thread.sleep(20);
        }
    }

    /** Waits for the next Activity that the app starts and returns its Intent. */
    public static Intent awaitStarted(final ShadowApplication app, String what) throws Exception {
        // One-element array so the anonymous Callable can hand the Intent out.
        final Intent[] started = new Intent[1];
        await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the Intent from the queue, so each call sees the
                // next one and no later call sees this one again.
                started[0] = app.getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * The launcher's splash on a fresh install, run to its end as the app starts: it fills the
     * subject cache from the shipped assets and asks the server for newer versions. The screen it
     * then opens (the guide) is left unopened.
     */
    public static void splash() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(OpenAnimationActivity.class).setup();
        await("the subject cache", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cache counts as filled once the splash has stored a subject version.
                return !PreferenceHelper.getData(app, "subjectVersion").isEmpty();
            }
        });
        await("the splash's next screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Advances the looper clock 100 ms per poll, so tasks the splash posted with a
                // delay become due; idle() alone would never run them.
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Taking the guide's Intent off the queue keeps it from being returned by a later
                // open() or awaitStarted().
                return Shadows.shadowOf(app).getNextStartedActivity() != null;
            }
        });
    }

    /** Logs the seeded teacher into the chat stand-in, as the login screen does, and waits for it. */
    public static void chatLogin() throws Exception {
        final AtomicBoolean done = new AtomicBoolean();
        // The same chat user and password that HomeSession sets on the application.
        EMChatManager.getInstance().login("t13800138000", "chat123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onError(int code, String message) {
                // An error ends the wait as well; the login's outcome is not checked here.
                done.set(true);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        await("the chat login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.get();
            }
        });
    }

    /** MainActivity on the me tab, once the teacher's profile (get_myinfo) is shown there. */
    public static MainActivity meTab() throws Exception {
        // setup() takes the activity through create, start, resume and visible.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        await("the me tab with the teacher's profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: the profile can be held by the application before the
                // tab has drawn it.
                return MyApplication.getInstance().getMyInfoDetail() != null && texts(main).contains("手机号:");
            }
        });
        return main;
    }

    /** Clicks the activity's view and returns the Intent of the screen that the click starts. */
    public static Intent open(Activity activity, int viewId) throws Exception {
        return open(activity.findViewById(viewId));
    }

    /** Clicks the view and returns the Intent of the screen that the click starts. */
    public static Intent open(View view) throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Drains the queue, so the Intent returned below is one started by the click.
        while (app.getNextStartedActivity() != null) {
            // screens started before the click are not the one wanted
        }
        view.performClick();
        return awaitStarted(app, "the screen opened");
    }

    /** Every text that the activity's window shows, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so no blank lines appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
