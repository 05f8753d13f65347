/*
 * Robolectric tests that drive the app from the main screen through the grade and subject picker
 * into the filter screen, against an ApiServer stub that setUp starts and tearDown stops for each
 * test. Each screen is reached by clicking, waiting with awaitStarted on the shadow application
 * for the intent the app started, and then building the next activity from that intent, so its
 * extras are the ones the app sent. The last test edits the stub's data before a replayed start.
 * It then waits for the cache to hold the new tree before it opens the filters again.
 */
package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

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

/** F1 and F2: pick a grade and subject from the main screen, then filter by knowledge point or chapter. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSubjectFilterTest {

    /**
     * Fresh for each test; a test can edit its data() JSON before the app asks for it.
     */
    private ApiServer api;
    /**
     * Shadow of the application, read for the intents the activities start and for the latest
     * popup window.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        api = QuestionSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopping the stub after each test keeps one test's data edits out of the next.
        api.stop();
    }

    /** The filter screen of 初中数学, reached from the main screen. */
    private SetFilterActivity openFilters() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionSession.withText(main, "组卷").performClick();
        Intent select = awaitStarted(app, "the subject picker");
        assertEquals("MainActivity", select.getStringExtra("from"));
        final SelectGradeSubjectActivity picker = Robolectric.buildActivity(SelectGradeSubjectActivity.class, select).setup().get();
        // texts joins the visible texts with newlines: the two grade tabs, then the junior page's
        // three subjects and the senior page's two.
        assertTrue(texts(picker), texts(picker).contains("初中\n高中\n语文\n数学\n英语\n数学\n物理\n"));
        // Page 0 of the pager is the junior grade, and its grid holds that grade's subjects.
        GridView junior = (GridView) picker.viewPager.getChildAt(0).findViewById(R.id.gv);
        int position = 1; // 初中语文, 初中数学, 初中英语 as the server lists them
        // Position 1 picks the second subject. The picker stores it in ACache and starts the
        // filter screen, as the next lines check.
        junior.performItemClick(junior.getChildAt(position), position, position);

        assertEquals("初中数学", ACache.get(picker).getAsString("xuekeName"));
        assertEquals("193", ACache.get(picker).getAsString("xuekeId"));
        Intent filter = awaitStarted(app, "the filter screen");
        assertEquals(SetFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("初中数学", filter.getStringExtra("gradeSubjectDisplayName"));

        // Built from the picker's intent, so the display name extra checked above reaches the
        // screen.
        return Robolectric.buildActivity(SetFilterActivity.class, filter).setup().get();
    }

    @Test
    public void aSubjectPickedFromTheMainScreenOpensItsKnowledgePointFilter() throws Exception {
        SetFilterActivity filters = openFilters();
        String shown = texts(filters);
        // Without any choice, the knowledge point row shows the first level of the tree.
        assertTrue(shown, shown.contains("知识点\n数与代数\n"));
        filters.findViewById(R.id.subject_commit).performClick();
        Intent market = awaitStarted(app, "the question market");
        assertEquals(QuestionsMarketActivity.class.getName(), market.getComponent().getClassName());
        // The whole filter travels as one Serializable extra. The asserts are the defaults that a
        // commit with no changes sends.
        FilterBean bean = (FilterBean) market.getSerializableExtra("FilterBeanStr");
        assertEquals("一元二次方程", bean.getName());
        assertEquals("初中数学", bean.getGradeAndSubjectName());
        assertEquals(FilterBean.FilterByType.KnowledgePoint, bean.getFilterType());
        assertEquals("不限", bean.getDifficulty());
    }

    @Test
    public void aKnowledgeLevelIsChangedFromItsDropdown() throws Exception {
        SetFilterActivity filters = openFilters();
        // Clicking the first row of the fragment's level list opens a popup with that level's
        // choices.
        ListView levels = (ListView) filters.knowledgePointFragment.getView().findViewById(R.id.lv);
        levels.performItemClick(levels.getChildAt(0), 0, 0);
        ListView dropdown = (ListView) app.getLatestPopupWindow().getContentView().findViewById(R.id.paper_pop_list_type);
        assertEquals(2, dropdown.getAdapter().getCount());
        // A null view is enough here. Position 1 picks the second of the two choices.
        dropdown.performItemClick(null, 1, 1); // 图形与几何
        // Runs the posted main-thread work so the screen shows the new level before the text
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(filters), texts(filters).contains("知识点\n图形与几何\n"));
        filters.findViewById(R.id.subject_commit).performClick();
        FilterBean bean = (FilterBean) awaitStarted(app, "the question market").getSerializableExtra("FilterBeanStr");
        // The committed name follows the level chosen in the dropdown, not the default one.
        assertEquals("全等三角形", bean.getName());
    }

    @Test
    public void aSeniorSubjectOpensItsFiltersWithTheShippedLevels() throws Exception {
        SetFilterActivity filters = QuestionSession.openFilters(app, 1, 1); // 高中数学, 高中物理
        // The three rows show the picked subject and the first level of each shipped tree.
        String shown = texts(filters);
        assertTrue(shown, shown.contains("科目\n高中物理\n"));
        assertTrue(shown, shown.contains("知识点\n力学\n")); // the knowledge points' first level
        assertTrue(shown, shown.contains("年级\n必修一\n")); // the chapters' first level
    }

    @Test
    public void aNewerKnowledgeTreeOfTheServerReplacesTheShippedOneAtTheNextStart() throws Exception {
        // Raising the junior maths tree to version "2" in the stub's version list makes it newer
        // than the one the app holds.
        for (Object version : api.data().getJSONArray("interface_versions")) {
            if ("初中数学knowledgeTree".equals(((JSONObject) version).getString("interface_name"))) {
                ((JSONObject) version).put("interface_version", "2");
            }
        }
        // Renaming the first node gives a visible sign of which tree the filter screen shows.
        api.data().getJSONObject("question_knowledge_trees").getJSONArray("初中数学").getJSONObject(0).put("name", "数与式");
        // Replays the app start, which reads the interface versions again.
        AppTestSupport.splash();
        // The fetch is asynchronous, so await polls until the cached version reads "2".
        await("the newer tree", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Called with true, the result is compared with the version string, so the wait
                // ends once the stored tree is the new one.
                return "2".equals(SubjectCacheHelper.TransformationSubjectKnowledge(RuntimeEnvironment.getApplication(), "初中数学", true));
            }
        });
        // The filters are opened again through the main screen, so the new first level must come
        // from the replaced cache.
        assertTrue(texts(openFilters()).contains("知识点\n数与式\n"));
    }
}
