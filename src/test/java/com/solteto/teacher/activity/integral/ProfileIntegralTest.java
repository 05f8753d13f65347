package com.solteto.teacher.activity.integral;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.activity.SolteToRuleActivity;
import com.solteto.teacher.model.json.bean.integral.IntegralRecord;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileIntegralTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void myPointsListTheRecordsNewestFirstAndTheRulesOpen() throws Exception {
        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.my_score_fragment_content_of_myfragment);
        final IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        // The asserts treat a non-null adapter as the points records having loaded, so they wait
        // until it is set.
        await("the points records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.adapter != null;
            }
        });
        // The total of 120 comes from the stub and is shown as plain digits.
        assertEquals("120", screen.totalIntegralText.getText().toString());
        assertEquals(3, screen.integrals.size());
        // Index 0 is the newest record and index 2 the oldest of the three.
        IntegralRecord newest = screen.integrals.get(0);
        assertEquals("每日签到", newest.getType());
        assertEquals("30", newest.getIntegral());
        assertEquals("注册奖励", screen.integrals.get(2).getType());

        Intent rules = AppTestSupport.open(screen, R.id.helper_iv);
        final SolteToRuleActivity rulesScreen = Robolectric.buildActivity(SolteToRuleActivity.class, rules).setup().get();
        final WebView web = (WebView) rulesScreen.findViewById(R.id.webView);
        // The rules page is given to the WebView as data with a base URL, so the test waits for
        // that call rather than for a page load.
        await("the rules page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        // The rules text must contain the daily sign-in line, the same +30 as the newest record.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日签到：+30智点"));
    }
}
