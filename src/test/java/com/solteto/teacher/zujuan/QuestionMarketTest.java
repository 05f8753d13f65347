/*
 * Robolectric tests of the question market for a knowledge point and of composing a paper from its
 * basket, run against the stub server. openMarket goes from the 初中数学 filter screen to
 * QuestionsMarketActivity and waits for its first page in the WebView. On that page, ids made from
 * a question id plus "lan" add the question to the basket, and ids ending in "sc" collect it. The
 * basket count shows on trialView and is kept in ACache under "shitilan". Touching trialView opens
 * ZuJuanActivity, where the basket is titled, named and saved, and the saved paper is then checked
 * in my papers and on the server.
 */
package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.PageWebView;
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
 * F3 and F6: the question market of a knowledge point, its page's basket and collect buttons,
 * and composing a paper from the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionMarketTest {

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

    /** The filter screen of 初中数学 commits its first knowledge point; the market's page shows its first page. */
    private QuestionsMarketActivity openMarket() throws Exception {
        SetFilterActivity filters = QuestionSession.openFilters(app, 0, 1); // 初中数学
        filters.findViewById(R.id.subject_commit).performClick();
        QuestionsMarketActivity market = Robolectric.buildActivity(QuestionsMarketActivity.class,
                awaitStarted(app, "the market")).setup().get();
        // "加载更多" marks that the first page has loaded and more pages remain.
        PageWebView.of(market.webView).awaitText("加载更多");
        return market;
    }

    @Test
    public void theMarketListsTheKnowledgePointsQuestionsAndKeepsTheBasketAndCollections() throws Exception {
        final QuestionsMarketActivity market = openMarket();
        PageWebView page = PageWebView.of(market.webView);
        assertTrue(page.text(), page.text().startsWith("选择题 方程 x2-4=0 的解是 A. x=2 B. x=-2 C. x=±2 D. x=4 答案: C "
                + "解析: x2=4，所以 x=±2。 加入试题篮 收藏 详情 填空题 方程 x2-5x+6=0 的两根之和是____。"));
        assertTrue(page.text(), page.text().contains("求平均每次降价的百分率。"));
        // This question belongs to a later page, so it must be absent until more_btn is clicked.
        assertFalse(page.text(), page.text().contains("x(x-3)=0"));

        // Clicking more_btn loads the rest of the questions; "没有更多了" then marks the end of the
        // list.
        page.click("more_btn");
        page.awaitText("没有更多了");
        assertTrue(page.text(), page.text().contains("填空题 方程 x(x-3)=0 的解是____。"));

        page.click("Q2003lan");
        await("the basket", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The basket counter on trialView reads 1 once Q2003 is in the basket.
                return "1".equals(market.trialView.getText().toString());
            }
        });
        assertTrue(page.text(), page.text().contains("移出试题篮"));
        // The basket is stored as JSON text in the cache, where each question carries its id as
        // origDocID.
        assertTrue(ACache.get(market).getAsString("shitilan").contains("\"origDocID\":\"Q2003\""));

        page.click("Q2002sc");
        page.awaitText("取消收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The newest collection record is the last entry in the server array; it keeps the
        // question, subject and teacher ids.
        JSONObject collected = collections().getJSONObject(collections().size() - 1);
        assertEquals("Q2002", collected.getString("ques_id"));
        assertEquals("193", collected.getString("subject_id"));
        assertEquals("1001", collected.getString("teacher"));
    }

    @Test
    public void theBasketBecomesASavedPaper() throws Exception {
        final QuestionsMarketActivity market = openMarket();
        PageWebView page = PageWebView.of(market.webView);
        // trialView is pressed with a raw DOWN then UP touch. With an empty basket this only shows
        // a toast.
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        market.trialView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals("请先将试题加入试题篮", ShadowToast.getTextOfLatestToast());

        page.click("Q2001lan");
        page.click("Q2003lan");
        // Two questions are added, so the counter must read 2 before the composing center is
        // opened.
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
        PageWebView basket = PageWebView.of(compose.webView);
        // The composing page counts the basket's questions ("共 2 题") before showing their text.
        basket.awaitText("共 2 题");
        assertTrue(basket.text(), basket.text().contains("方程 x2-4=0 的解是"));
        assertTrue(basket.text(), basket.text().contains("用配方法解方程 x2+6x-7=0。"));
        // The paper title set here is saved as the head's main_title; the name typed in the dialog
        // becomes paper_name.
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
        // Q2001 comes first in the first volume, while Q2003 is the second entry of the second
        // volume, under the type 解答题.
        assertEquals("Q2001", body.getJSONArray("first_volume_content").getJSONObject(0).getString("question_item"));
        JSONObject answers = body.getJSONArray("second_volume_content").getJSONObject(1);
        assertEquals("解答题", answers.getString("question_type"));
        assertEquals("Q2003", answers.getString("question_item"));
    }

    private JSONArray collections() {
        return api.data().getJSONArray("question_collections");
    }

    /**
     * Builds an event whose down time and event time are both the current uptime, at (5, 5) with
     * no meta state, so DOWN and UP fall on the same point.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 5, 5, 0);
    }
}
