/*
 * A Robolectric test of the 选题组卷 screen opened from the main screen's menu, run against the stub
 * server. The drawer picks the subject and saves its name in preferences, the filter pages then
 * reload for that subject, and committing starts the market with a FilterBean extra.
 */
package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.XuanTiZuJuanActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** F2 from the home tab's 选题组卷: the filter pages of the subject chosen in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSelectTest {

    private ApiServer api;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        api = QuestionSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theDrawersSubjectIsFilteredAndCommittedToTheMarket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.id_menulayout)).getChildAt(2).performClick();
        Intent intent = awaitStarted(app, "选题组卷");
        assertEquals(XuanTiZuJuanActivity.class.getName(), intent.getComponent().getClassName());
        final XuanTiZuJuanActivity select = Robolectric.buildActivity(XuanTiZuJuanActivity.class, intent).setup().get();
        assertTrue(texts(select), texts(select).contains("选择学科\n"));
        // Before a subject is picked, the screen shows a knowledge point of the default subject.
        assertTrue(texts(select), texts(select).contains("知识点\n积累与运用\n"));

        ListView drawer = (ListView) select.findViewById(R.id.drawer_lv_xuan_ti_zu_juan);
        assertEquals("初中数学", drawer.getAdapter().getItem(1));
        drawer.performItemClick(null, 1, 1);
        assertEquals("初中数学", PreferenceHelper.getData(select, "xuekeName"));
        // The filter pages reload in the background after the pick, so the test waits for the 初中数学
        // knowledge point to show.
        await("the pages of 初中数学", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(select).contains("知识点\n数与代数\n");
            }
        });
        select.findViewById(R.id.subject_commit).performClick();
        Intent market = awaitStarted(app, "the market");
        assertEquals(QuestionsMarketActivity.class.getName(), market.getComponent().getClassName());
        // The market gets the choice as a serialized FilterBean under "FilterBeanStr", holding the
        // subject name and the committed knowledge point.
        FilterBean bean = (FilterBean) market.getSerializableExtra("FilterBeanStr");
        assertEquals("初中数学", bean.getGradeAndSubjectName());
        assertEquals("一元二次方程", bean.getName());
    }
}
