/*
 * Robolectric tests of the collected-questions screen against the stub server. openCollection goes
 * from the me tab to MyCollectionActivity and waits for its subjects, and pickMaths switches the
 * subject to 初中数学 through the popup list. The question list is a WebView driven through
 * PageWebView. Its elements are clicked by ids made from the question id plus a suffix: "xq" opens
 * the detail screen and "sc" switches the collection on or off. After each step the tests check
 * the page text, toasts and the server's question_collections array.
 */
package com.solteto.teacher.zujuan;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.solteto.teacher.PageWebView;
import com.solteto.teacher.QuestionSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** F5: my collected questions, by subject; a question's detail cancels its collection. */
@RunWith(RobolectricTestRunner.class)
public class QuestionCollectionTest {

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
    public void aCollectedQuestionIsListedUnderItsSubjectAndItsCollectionCancelled() throws Exception {
        MyCollectionActivity collection = openCollection();
        PageWebView page = PageWebView.of(collection.webView);
        // The screen starts on 初中语文, and the seeded data has no collected question for it, so a
        // toast asks the teacher to collect some first.
        assertEquals("初中语文", collection.subjectTv.getText().toString());
        assertEquals("您还没有收藏初中语文试题,请到“组卷系统”收藏您想要的试题", ShadowToast.getTextOfLatestToast());

        pickMaths(collection);
        assertEquals("初中数学", collection.subjectTv.getText().toString());
        // "没有更多了" marks the end of the list, so the full text can be compared only after it
        // appears.
        page.awaitText("没有更多了");
        assertEquals("解答题 已知 AB=AD，BC=DC，求证 △ABC≌△ADC。 答案: SSS 解析: AC 为公共边，由 SSS 得证。 "
                + "加入试题篮 取消收藏 详情 没有更多了", page.text());

        page.click("Q2008xq");
        Intent detail = awaitStarted(app, "the question's detail");
        ShowTestActivity test = Robolectric.buildActivity(ShowTestActivity.class, detail).setup().get();
        PageWebView question = PageWebView.of((WebView) test.findViewById(R.id.problem_web));
        question.awaitText("已知 AB=AD");
        assertEquals("初中数学 1/1 已知 AB=AD，BC=DC，求证 △ABC≌△ADC。 答案: SSS 解析: AC 为公共边，由 SSS 得证。", question.text());
        // Cancelling from the detail screen removes the server's only collection record, closes
        // the screen and sets its result code.
        test.findViewById(R.id.show_test_cancel).performClick();
        await("the cancelled collection", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消收藏成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(test.isFinishing());
        assertEquals(2, shadowOf(test).getResultCode());
        assertTrue(api.data().getJSONArray("question_collections").isEmpty());
    }

    @Test
    public void aQuestionCancelledOnThePageIsCollectedAgainAndItsDetailOpens() throws Exception {
        MyCollectionActivity collection = openCollection();
        PageWebView page = PageWebView.of(collection.webView);
        pickMaths(collection);
        page.awaitText("加入试题篮 取消收藏 详情");
        // On the list page, the "sc" element cancels the collection, and its label changes from
        // 取消收藏 to 收藏.
        page.click("Q2008sc");
        page.awaitText("加入试题篮 收藏 详情");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api.data().getJSONArray("question_collections").isEmpty());

        // A second click collects the question again, and a new server record for Q2008 is
        // created.
        page.click("Q2008sc");
        page.awaitText("加入试题篮 取消收藏 详情");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Q2008", api.data().getJSONArray("question_collections").getJSONObject(0).getString("ques_id"));

        page.click("Q2008xq");
        ShowTestActivity test = Robolectric.buildActivity(ShowTestActivity.class,
                awaitStarted(app, "the question's detail")).setup().get();
        PageWebView.of((WebView) test.findViewById(R.id.problem_web)).awaitText("已知 AB=AD");
    }

    /** My collection, opened from the me tab, once its subjects are in. */
    private MyCollectionActivity openCollection() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_my)).setChecked(true);
        main.findViewById(R.id.collection_fragment_content_of_myfragment).performClick();
        final MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                awaitStarted(app, "my collection")).setup().get();
        // The empty placeholder shows before any subject is picked; the subject adapter is filled
        // later, so it is waited on separately.
        PageWebView.of(collection.webView).awaitText("暂无试题");
        await("the subjects", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collection.collectionAdapter != null;
            }
        });
        return collection;
    }

    private static void pickMaths(MyCollectionActivity collection) {
        collection.subjectTv.performClick();
        // The popup holds a PullToRefreshListView; the click goes to its inner ListView, whose
        // positions count the header row.
        ListView subjects = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                collection.popupWindow.getContentView().findViewById(R.id.work_list)).getRefreshableView();
        subjects.performItemClick(null, 2, 2); // the header row, 初中语文, 初中数学
    }
}
