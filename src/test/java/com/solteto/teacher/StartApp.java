/*
 * Drives the app from its opening screen through each screen it goes on to start, printing the
 * texts of each one. start() builds the opening activity and acts on the screens it knows: it
 * checks two tabs on the main screen, moves the guide to page 2 and clicks its button, and fills
 * in and submits the login when a phone is given. It then asks next() for the activity the app
 * started. The loop ends when next() finds none within its wait, and the API server is stopped in
 * finally even if a screen throws.
 */
package com.solteto.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;

import com.solteto.teacher.activity.GuidePageActivity;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.OpenAnimationActivity;
import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apistub.ApiServer;

/**
 * The start command (see README): starts the API stand-in, runs the launcher under Robolectric
 * and prints what each screen that it reaches shows. The guide is swiped to its last page and
 * its start button clicked; with
 * -Dphone=... -Dpassword=... the login screen logs that teacher in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            Activity screen = Robolectric.buildActivity(OpenAnimationActivity.class).setup().get();
            while (screen != null) {
                print(screen);
                if (screen instanceof MainActivity) {
                    for (int tab : new int[] {R.id.activity_main_rb_message, R.id.activity_main_rb_my}) {
                        ((RadioButton) screen.findViewById(tab)).setChecked(true);
                        // After each tab is checked, one second of main-looper time runs so that
                        // the tab's page can load before its texts are printed.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                        print(screen);
                    }
                } else if (screen instanceof GuidePageActivity) {
                    ((ViewPager) screen.findViewById(R.id.vp_open_animation_activity)).setCurrentItem(2);
                    screen.findViewById(R.id.but_open_animation_activity).performClick();
                } else if (screen instanceof UserLoginActivity && System.getProperty("phone") != null) {
                    ((EditText) screen.findViewById(R.id.login_phone_et)).setText(System.getProperty("phone"));
                    ((EditText) screen.findViewById(R.id.login_pwd_et)).setText(System.getProperty("password", ""));
                    screen.findViewById(R.id.login_btn).performClick();
                }
                screen = next(screen);
            }
        } finally {
            api.stop();
        }
    }

    /** The next screen that the app starts within five seconds, or null. */
    private static Activity next(Activity screen) throws Exception {
        // Up to 50 rounds, each running 100 ms of main-looper time (50 × 100 ms = 5 s), plus 50 ms
        // of real sleep so that work on other threads can post its results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
            // An intent with no component asks the system for an action rather than naming a
            // screen of the app. It is printed and skipped, and the wait goes on.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("--- (asks the system for " + intent.getAction() + ")");
            } else if (intent != null) {
                // The class named in the intent is loaded and built with that same intent, so the
                // new screen gets the extras the app passed to it.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName());
        System.out.print(AppTestSupport.texts(screen));
    }
}
