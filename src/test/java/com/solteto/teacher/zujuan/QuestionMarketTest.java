package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.pages.PageListActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * F3 and F6: the question market of a knowledge point (its page script is played by calling the
 * "zujuan" bridge, as the page does), the basket, collecting, and composing a paper from the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionMarketTest {

    private ApiServer api;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        api = QuestionSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // as the subject picker leaves it
        ACache.get(RuntimeEnvironment.getApplication()).put("xuekeName", "初中数学");
        ACache.get(RuntimeEnvironment.getApplication()).put("xuekeId", "96587");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** The filter screen of 初中数学 commits its first knowledge point; the market's page is ready. */
    private QuestionsMarketActivity openMarket() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetFilterActivity.class);
        intent.putExtra("gradeSubjectDisplayName", "初中数学");
        intent.putExtra("GradeSubjectId", "96587");
        SetFilterActivity filters = Robolectric.buildActivity(SetFilterActivity.class, intent).setup().get();
        filters.findViewById(R.id.subject_commit).performClick();
        QuestionsMarketActivity market = Robolectric.buildActivity(QuestionsMarketActivity.class,
                awaitStarted(app, "the market")).setup().get();
        final TestBasketBridge page = bridge(market);
        page.on_load_finshed();
        await("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastScript(page.webView).startsWith("javascript:show_load_more");
            }
        });
        return market;
    }

    private static TestBasketBridge bridge(QuestionsMarketActivity market) {
        return (TestBasketBridge) shadowOf(market.webView).getJavascriptInterface("zujuan");
    }

    private static String lastScript(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @Test
    public void theMarketListsTheKnowledgePointsQuestionsAndKeepsTheBasketAndCollections() throws Exception {
        final QuestionsMarketActivity market = openMarket();
        final TestBasketBridge page = bridge(market);
        assertEquals(5, page.questions.size());
        assertEquals("Q2001", page.questions.get(0).getOrigDocID());
        assertEquals("一元二次方程", page.questions.get(4).getKey());

        page.load_one_page("2");
        await("the last page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastScript(page.webView).equals("javascript:hide_load_more(true)");
            }
        });
        assertEquals(6, page.questions.size());

        page.add("Q2003");
        await("the basket", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(market.trialView.getText().toString());
            }
        });
        assertTrue(ACache.get(market).getAsString("shitilan").contains("\"origDocID\":\"Q2003\""));

        page.shouchang("Q2002_1_193_2_193");
        await("the collection", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastScript(page.webView).startsWith("javascript:change_shaocang_btn");
            }
        });
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        JSONObject collected = collections().getJSONObject(collections().size() - 1);
        assertEquals("Q2002", collected.getString("ques_id"));
        assertEquals("193", collected.getString("subject_id"));
        assertEquals("1001", collected.getString("teacher"));
    }

    @Test
    public void theBasketBecomesASavedPaper() throws Exception {
        final QuestionsMarketActivity market = openMarket();
        TestBasketBridge page = bridge(market);
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals("请先将试题加入试题篮", ShadowToast.getTextOfLatestToast());

        page.add("Q2001");
        page.add("Q2003");
        await("the basket", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(market.trialView.getText().toString());
            }
        });
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        Intent center = awaitStarted(app, "the composing center");
        ZuJuanActivity compose = Robolectric.buildActivity(ZuJuanActivity.class, center).setup().get();
        compose.paperTitle.setText("一元二次方程单元测验");
        compose.findViewById(R.id.complete_tv).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.down_load_dialog_et)).setText("九年级周测");
        nameDialog.findViewById(R.id.ok_bt).performClick();

        Intent papers = awaitStarted(app, "my papers");
        assertEquals(PageListActivity.class.getName(), papers.getComponent().getClassName());
        final PageListActivity myPapers = Robolectric.buildActivity(PageListActivity.class, papers).setup().get();
        await("the saved paper among my papers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(myPapers).contains("九年级周测\n");
            }
        });
        JSONObject saved = api.data().getJSONArray("question_saved_papers").getJSONObject(0);
        assertEquals("九年级周测", saved.getString("paper_name"));
        assertEquals("193", saved.getString("subject_id"));
        JSONObject body = saved.getJSONObject("paper_json").getJSONObject("test_paper_body");
        assertEquals("一元二次方程单元测验", saved.getJSONObject("paper_json").getJSONObject("test_paper_head").getString("main_title"));
        assertEquals("Q2001", body.getJSONArray("first_volume_content").getJSONObject(0).getString("question_item"));
        JSONObject answers = body.getJSONArray("second_volume_content").getJSONObject(1);
        assertEquals("解答题", answers.getString("question_type"));
        assertEquals("Q2003", answers.getString("question_item"));
    }

    private JSONArray collections() {
        return api.data().getJSONArray("question_collections");
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 5, 5, 0);
    }
}
