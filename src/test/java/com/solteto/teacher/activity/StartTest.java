/*
 * Covers the routes from the splash screen at start-up, with a fresh stub and a blank token. On a
 * first start, after five seconds of main-looper time, the splash opens the guide, and the guide's
 * button leads to login. When the guide is already marked as seen and the saved token is one the
 * stub knows, the splash goes on to MainActivity.
 */
package com.solteto.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.GuideManager;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void firstStartShowsTheGuideThenTheLoginScreen() throws Exception {
        OpenAnimationActivity splash = Robolectric.buildActivity(OpenAnimationActivity.class).setup().get();
        // idleFor moves the paused main looper's clock forward, running anything posted with a
        // delay of up to five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());

        GuidePageActivity guidePage = Robolectric.buildActivity(GuidePageActivity.class, guide).setup().get();
        guidePage.findViewById(R.id.but_open_animation_activity).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(guidePage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedTokenLogsInAgainFromTheSplash() throws Exception {
        // Marks the guide as seen, so the splash does not route to the guide page.
        GuideManager.setGuidePageVersonCode(RuntimeEnvironment.getApplication());
        // The stub maps tokens to phone numbers, so it accepts this token as the seeded teacher's
        // session.
        api.data().getJSONObject("tokens").put("token-of-last-session", "13800138000");
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "token-of-last-session");

        Robolectric.buildActivity(OpenAnimationActivity.class).setup();
        // awaitStarted is used instead of an immediate check because the splash only moves on
        // after the stub has answered.
        Intent next = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the next screen");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
