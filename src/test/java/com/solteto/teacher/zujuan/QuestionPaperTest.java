/*
 * A Robolectric test of the past-paper filter, run against the stub server. It opens the 初中数学
 * filter screen, moves to the papers page and picks 2015 from the year popup, then commits. The
 * paper list that opens holds only that year's papers, and clicking one opens
 * QuestionsMarketActivity with the paper's title and its questions in the WebView.
 */
package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solteto.teacher.PageWebView;
import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.school.R;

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

/** F4: past exam papers of a subject, filtered by year; a paper opens in the market. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPaperTest {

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
    public void aYearsPaperOpensWithItsQuestions() throws Exception {
        SetFilterActivity filters = QuestionSession.openFilters(app, 0, 1); // 初中数学
        ((ViewPager) filters.findViewById(R.id.set_filter_vp)).setCurrentItem(2);
        filters.paperFragment.yearDownLayout.performClick();
        PopupWindow years = app.getLatestPopupWindow();
        ListView list = (ListView) years.getContentView().findViewById(R.id.paper_pop_list_type);
        // Item 0 of the year list is 不限, and item 2 is 2015; picking item 2 copies that year into
        // yearTv.
        assertEquals("不限", list.getAdapter().getItem(0));
        assertEquals("2015", list.getAdapter().getItem(2));
        list.performItemClick(null, 2, 2);
        assertEquals("2015", filters.paperFragment.yearTv.getText().toString());
        filters.findViewById(R.id.subject_commit).performClick();

        Intent listIntent = awaitStarted(app, "the papers");
        final ZujuanPaperActivity papers = Robolectric.buildActivity(ZujuanPaperActivity.class, listIntent).setup().get();
        await("the paper list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // papers fills in the background, so the test waits for at least one entry before
                // reading the screen.
                return papers.papers.size() > 0;
            }
        });
        String shown = texts(papers);
        // Each row shows the title, the paper number and the date, one per line, and only the 2015
        // paper is listed.
        assertTrue(shown, shown.contains("2015年广东省中考数学试卷\n卷号: P8002\n2015-06-20\n"));
        assertFalse(shown, shown.contains("2016年"));
        papers.listView.getRefreshableView().performItemClick(null, 1, 1);

        QuestionsMarketActivity market = Robolectric.buildActivity(QuestionsMarketActivity.class,
                awaitStarted(app, "the paper's questions")).setup().get();
        assertTrue(texts(market).contains("2015年广东省中考数学试卷\n"));
        PageWebView page = PageWebView.of(market.webView);
        page.awaitText("已知 AB=AD");
        assertTrue(page.text(), page.text().startsWith("选择题 若方程 x2+2x+k=0 有两个相等的实数根，则 k 的值是 A. -1 B. 0 C. 1 D. 2 "
                + "答案: C 解析: 判别式 4-4k=0，k=1。 加入试题篮 收藏 详情 解答题 已知 AB=AD，BC=DC，求证 △ABC≌△ADC。"));
        // The page ends with a question already collected (取消收藏) and "加载更多", so the paper has more
        // questions beyond this first page.
        assertTrue(page.text(), page.text().endsWith("由 SSS 得证。 加入试题篮 取消收藏 详情 加载更多"));
    }
}
