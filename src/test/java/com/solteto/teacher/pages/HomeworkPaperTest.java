/*
 * Robolectric tests that take a teacher through paper homework: finding it in the homework list,
 * opening the students' submissions, viewing an answer sheet that is already marked, and marking
 * an unmarked one question by question. Each test gets its own ApiServer from
 * HomeworkSession.start in logIn and hands it back in stopApi. Results are checked both on screen
 * and in the server's data. The open helpers chain: openMarking calls openSubmissions, which calls
 * openMyHomework, and each one taps into the next screen and waits for its data before returning.
 * Screens started for a result, such as the score dialog and the judging card, are built from the
 * recorded intent, and their result is passed back to the caller by hand with receiveResult.
 */
package com.solteto.teacher.pages;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.PageWebView;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.activity.AlertDialog;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkPaperTest {

    /**
     * Server for the current test, replaced in each logIn and handed to HomeworkSession.stop after
     * the test.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = HomeworkSession.start();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    /** The main screen's "作业" entry, once the teacher's own data is loaded. */
    static MyHomeWorkActivity openMyHomework() throws Exception {
        // MainActivity is built from an explicit intent. The wait that follows holds off the
        // homework tap until MyApplication holds the teacher's detail.
        final MainActivity main = HomeworkSession.build(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await("the teacher's data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.getInstance().getMyInfoDetail() != null;
            }
        });
        // The click handler is called directly with a null view, which works only while the
        // handler ignores its argument. The screen it starts is then taken from awaitScreen.
        main.zuoYeOnClick(null);
        final MyHomeWorkActivity homework = HomeworkSession.build(MyHomeWorkActivity.class,
                HomeworkSession.awaitScreen(MyHomeWorkActivity.class));
        await("the homework list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either outcome ends the wait, the adapter being set or the empty layout being
                // shown, so an empty list also counts as loaded.
                return homework.homeWorkAdapter != null || homework.emptyLayout.getVisibility() == View.VISIBLE;
            }
        });
        return homework;
    }

    private HomeWorkDetailListActivity openSubmissions() throws Exception {
        MyHomeWorkActivity homework = openMyHomework();
        // Rows and positions belong to the ListView that getRefreshableView returns, not to the
        // wrapping listView.
        ListView list = homework.listView.getRefreshableView();
        View row = HomeworkSession.row(list, "一元二次方程单元测(总分:20)");
        // The row is found by its full title, including the total score in brackets.
        // performItemClick with its position drives the list's item listener as a tap would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        final HomeWorkDetailListActivity detail = HomeworkSession.build(HomeWorkDetailListActivity.class,
                HomeworkSession.awaitScreen(HomeWorkDetailListActivity.class));
        await("the students' answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A student's name showing is taken as the sign that the submissions have loaded.
                return texts(detail).contains("张红");
            }
        });
        return detail;
    }

    /** 批改 on 李明's submission, once the paper's questions are in. */
    private PaperActivity openMarking() throws Exception {
        HomeWorkDetailListActivity detail = openSubmissions();
        // operate_tv in the unmarked student's row is the 批改 action that the second test expects
        // in that row.
        HomeworkSession.clickInRow(detail.listView, "李明", R.id.operate_tv);
        final PaperActivity paper = HomeworkSession.build(PaperActivity.class, HomeworkSession.awaitScreen(PaperActivity.class));
        await("the questions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null pager adapter is taken as the sign that the questions have arrived.
                return paper.viewPager.getAdapter() != null;
            }
        });
        return paper;
    }

    /**
     * Walks every homework in homework_paper_homeworks and every answer in each one, and returns
     * the first answer sheet whose id text equals id. When nothing matches, the test fails with an
     * AssertionError naming the id.
     */
    private static JSONObject sheet(ApiServer api, String id) {
        for (Object o : api.data().getJSONArray("homework_paper_homeworks")) {
            for (Object a : ((JSONObject) o).getJSONArray("answers")) {
                if (((JSONObject) a).getString("id").equals(id)) {
                    return (JSONObject) a;
                }
            }
        }
        throw new AssertionError("no answer sheet " + id);
    }

    @Test
    public void theTeachersPaperHomeworkIsListedAndSearched() throws Exception {
        final MyHomeWorkActivity homework = openMyHomework();
        // Both rows are matched as whole multi-line runs. A change in field order, or in the
        // counts (2 handed in, 0 missing, 1 unmarked), fails here.
        assertTrue(texts(homework).contains("一元二次方程单元测(总分:20)\n布置时间:"));
        assertTrue(texts(homework).contains("已交:2\n未交:0\n未批:1\n布置对象:初二(1)班"));

        EditText search = (EditText) homework.findViewById(R.id.editText);
        // Focus is set on the field and also recorded on the shadow activity, so getCurrentFocus
        // returns the search field when Enter arrives.
        search.requestFocus();
        shadowOf(homework).setCurrentFocus(search);
        search.setText("函数");
        // Only the ACTION_DOWN of Enter is sent, so the search must start from that event alone.
        // The term matches no homework, so the empty layout and its message are the expected
        // outcome.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await("no homework found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return homework.emptyLayout.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(texts(homework).contains("还没有布置作业"));
    }

    @Test
    public void aCorrectedAnswerSheetIsViewedWithItsMarks() throws Exception {
        HomeWorkDetailListActivity detail = openSubmissions();
        String shown = texts(detail);
        // The unmarked row shows name, hand-in time, 已交 and the 批改 action, with no score. The
        // marked row shows its score of 10, 已批 and 浏览.
        assertTrue(shown, shown.contains("李明\n2026年12月10日 20:30\n已交\n批改"));
        assertTrue(shown, shown.contains("张红\n2026年12月09日 19:00\n10\n已批\n浏览"));

        // 浏览 on the marked row opens the preview screen, whose content lives in a WebView.
        HomeworkSession.clickInRow(detail.listView, "张红", R.id.operate_tv);
        CorrectedHomeworkDetailPriviewActivity preview = HomeworkSession.build(CorrectedHomeworkDetailPriviewActivity.class,
                HomeworkSession.awaitScreen(CorrectedHomeworkDetailPriviewActivity.class));
        PageWebView page = PageWebView.of((WebView) preview.findViewById(R.id.webView));
        // The remark is awaited first, so text() is read only after the page shows the marked
        // content.
        page.awaitText("第二题再想想");
        String marked = page.text();
        // The page reads as a header (title, time, score 10, remark) followed by each question
        // with its answer, the student's answer, the score and the comment. The second question,
        // scored 0 with its comment, ends the text.
        assertTrue(marked, marked.startsWith("一元二次方程单元测 提交时间: 2026-12-09 19:00:00 得分: 10 评语: 第二题再想想 "
                + "选择题 方程 x2-4=0 的解是 A. x=2 B. x=-2 C. x=±2 D. x=4 答案: C"));
        assertTrue(marked, marked.contains("学生答案: C 得分: 10 批语: 填空题"));
        assertTrue(marked, marked.endsWith("学生答案: 6 得分: 0 批语: 两根之和不是6"));
    }

    @Test
    public void theTeacherScoresEachQuestionAndSubmitsTheMarking() throws Exception {
        PaperActivity paper = openMarking();
        PageWebView first = question(paper, 0);
        first.awaitText("所选答案");
        // The first page is a choice question with its stem, the four options, the correct and
        // chosen answers (both C) and the explanation.
        assertEquals("初中数学 1/2 方程 x2-4=0 的解是 A x=2 B x=-2 C x=±2 D x=4 正确答案是C，学生答案是C 解析： x2=4，所以 x=±2。 "
                + "正确答案: C，所选答案: C", first.text());
        PageWebView second = question(paper, 1);
        second.awaitText("学生答案:5");
        assertTrue(second.text(), second.text().startsWith("初中数学 2/2 方程 x2-5x+6=0 的两根之和是____。 学生答案:5 答案: 5"));
        // Each score applies to the current page: 10 while the pager is on the first question,
        // then 3 after it moves to the second.
        score(paper, "10");
        paper.viewPager.setCurrentItem(1);
        score(paper, "3");

        // The marking card is started for a result. Building JudgingCardActivity from that intent
        // lists each entered score as "N分".
        paper.findViewById(R.id.mark_card_marking_homework_activity).performClick();
        Intent card = shadowOf(paper).getNextStartedActivityForResult().intent;
        final JudgingCardActivity judging = HomeworkSession.build(JudgingCardActivity.class, card);
        assertTrue(texts(judging).contains("10分\n"));
        assertTrue(texts(judging).contains("3分\n"));
        ((EditText) judging.findViewById(R.id.remarks_judging_card_activity)).setText("第二题要用韦达定理");
        judging.findViewById(R.id.btn_judging_card_activity).performClick();
        // Submitting raises a confirmation dialog, and its positive button sends the marking.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The judging screen finishing is the sign that the save request has completed.
        await("the marking to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return judging.isFinishing();
            }
        });
        // In the server's data, sheet 8201 is marked corrected and its score is 10 + 3 = 13. The
        // remark is stored, Q2001 has is_right 1, and Q2002 keeps 3 as ch_score.
        JSONObject sheet = sheet(api, "8201");
        assertEquals(1, sheet.getIntValue("correct_status"));
        assertEquals("13", sheet.getString("score"));
        assertEquals("第二题要用韦达定理", sheet.getString("remark"));
        assertEquals("1", sheet.getJSONObject("marks").getJSONObject("Q2001").getString("is_right"));
        assertEquals("3", sheet.getJSONObject("marks").getJSONObject("Q2002").getString("ch_score"));

        // The judging screen's result intent is returned with result code 5005, after which the
        // paper screen must be finishing.
        shadowOf(paper).receiveResult(card, 5005, shadowOf(judging).getResultIntent());
        assertTrue(paper.isFinishing());
    }

    @Test
    public void theBackKeyWhileMarkingAsksBeforeLeaving() throws Exception {
        PaperActivity paper = openMarking();
        // One score is entered so the marking holds work that has not been submitted.
        score(paper, "10");

        // A full back press, down then up, is sent. The screen must stay open and show the
        // confirmation message.
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(!paper.isFinishing());
        assertEquals("尚未提交，确认退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The page of the question at this position of the marking screen's pager. */
    private static PageWebView question(PaperActivity paper, int position) {
        // Each pager child holds a problem_web WebView. getChildAt follows the pager's child
        // order, which the tests take to match question order.
        return PageWebView.of((WebView) paper.viewPager.getChildAt(position).findViewById(R.id.problem_web));
    }

    /** Taps the score of the current question and types it into the score dialog. */
    private static void score(PaperActivity paper, String value) throws Exception {
        // A touch down and up at (5, 5), 50 ms apart, is dispatched so that any OnTouchListener on
        // the score view sees the tap, which performClick would skip.
        View scoreView = paper.findViewById(R.id.remark_score_tv);
        long now = SystemClock.uptimeMillis();
        scoreView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        scoreView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The score dialog is an activity started for a result. It is built from that intent,
        // filled in and confirmed, and its result intent is returned to the paper screen with
        // RESULT_OK.
        Intent ask = shadowOf(paper).getNextStartedActivityForResult().intent;
        AlertDialog dialog = HomeworkSession.build(AlertDialog.class, ask);
        ((EditText) dialog.findViewById(R.id.edit)).setText(value);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(paper).receiveResult(ask, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
    }
}
