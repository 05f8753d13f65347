/*
 * Checks the evaluations a logged-in teacher has received. The test reads the count on the me tab,
 * opens EvaluateToMeActivity from that entry, and waits for its three pager fragments to hold
 * their lists. It then checks the per-level counts, the average rating, the first item on each of
 * the first two pages, and how an anonymous evaluation's row is drawn.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.AppTestSupport;
import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.ProfileSession;
import com.solteto.teacher.model.json.eva.Evaluation;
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
public class ProfileEvaluationTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ProfileSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private static String text(EvaluateToMeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theStudentsEvaluationsAreCountedAndListedByLevel() throws Exception {
        MainActivity main = AppTestSupport.meTab();
        assertEquals("4", ((TextView) main.findViewById(R.id.evaluate_count_tv)).getText().toString());
        Intent intent = AppTestSupport.open(main, R.id.my_evaluate_fragment_content_of_myfragment);
        final EvaluateToMeActivity screen = Robolectric.buildActivity(EvaluateToMeActivity.class, intent).setup().get();
        // The arrays are filled by each fragment's position argument, not by the order the
        // fragment manager lists them, so index 0, 1 and 2 always mean the same page.
        final ListView[] pages = new ListView[3];
        final TextView[] empty = new TextView[3];
        await("the three pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    // The manager's list may hold null entries or fragments whose view is not
                    // created yet, and those are skipped until a later poll.
                    if (f != null && f.getView() != null) {
                        int position = f.getArguments().getInt("position");
                        pages[position] = (ListView) f.getView().findViewById(R.id.fragment_evaluetevp);
                        empty[position] = (TextView) f.getView().findViewById(R.id.fragment_evaluetevp_tv);
                    }
                }
                // Pages 0 and 1 are ready once their lists have adapters. Page 2 is ready once its
                // empty label is visible, because that level has no evaluations.
                return pages[0] != null && pages[0].getAdapter() != null && pages[1] != null
                        && pages[1].getAdapter() != null && empty[2] != null && empty[2].getVisibility() == View.VISIBLE;
            }
        });
        // Two good plus two middle evaluations make up the 4 counted on the me tab.
        assertEquals("2", text(screen, R.id.tv_goods_num_evaluate_content_fragment));
        assertEquals("2", text(screen, R.id.tv_middles_num_evaluate_content_fragment));
        assertEquals("3.5", text(screen, R.id.adapter_evaluete_rb_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment_evaluate).getVisibility());
        // The empty level hides its list, and its label shows in its place.
        assertEquals(View.GONE, pages[2].getVisibility());

        Evaluation best = (Evaluation) pages[0].getAdapter().getItem(0);
        assertEquals("5", best.getRating());
        assertEquals("小明", best.getNick());
        Evaluation anonymous = (Evaluation) pages[1].getAdapter().getItem(0);
        assertEquals("3", anonymous.getRating());
        // The anonymous evaluation has an empty user name, and the row built by the adapter below
        // shows the anonymous label instead of a name.
        assertEquals("", anonymous.getUser_name());
        View row = pages[1].getAdapter().getView(0, null, pages[1]);
        assertEquals("匿名", ((TextView) row.findViewById(R.id.adapter_evaluete_name)).getText().toString());
        assertEquals("初三数学", ((TextView) row.findViewById(R.id.adapter_evaluete_course)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.adapter_evaluete_content)).getText().toString().contains("进度有点快"));
    }
}
