/*
 * Checks the points screen reached from the Me tab: its total, its records in newest-first order,
 * the rules page it links to, and recovery by pull-to-refresh after the first request failed. Both
 * tests read IntegralActivity's fields directly and poll with await until asynchronous loading has
 * filled them. ProfileSession.start sets up the logged-in API server before each test, and the
 * server is stopped after each one.
 */
package com.solteto.teacher.activity.integral;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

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
        await("the points records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null adapter is taken as the sign that the first page arrived and was
                // bound.
                return screen.adapter != null;
            }
        });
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
        await("the rules page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rules page is loaded as data with a base URL rather than by address, so this
                // shadow value is what shows it loaded.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日签到：+30智点"));
    }

    @Test
    public void aPullAfterTheFirstPageFailedListsTheRecords() throws Exception {
        Intent intent = AppTestSupport.open(AppTestSupport.meTab(), R.id.my_score_fragment_content_of_myfragment);
        String server = System.getProperty("xutils.host");
        // Points xutils' host at a local port so that the first page request fails; the first
        // toast is taken as the sign of that failure.
        System.setProperty("xutils.host", "http://127.0.0.1:9");
        final IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class, intent).setup().visible().get();
        await("the failed first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The real host is put back before the pull, so only the first request fails.
        System.setProperty("xutils.host", server);

        long now = SystemClock.uptimeMillis();
        // A drag from y=10 down to y=400 in steps of 30, which is 13 moves from 40 to 400, each
        // timed y milliseconds after the down, pulls the list to start a refresh.
        screen.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            screen.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        screen.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 50, 400, 0));
        await("the records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.integrals != null && screen.integrals.size() == 3;
            }
        });
        // The pull-to-refresh list keeps header rows above the records, so the first record sits
        // at position getHeaderViewsCount().
        ListView list = screen.listView.getRefreshableView();
        assertEquals("每日签到", ((IntegralRecord) list.getItemAtPosition(list.getHeaderViewsCount())).getType());
    }
}
