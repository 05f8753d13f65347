/*
 * Walks the list of saved papers that opens from the paper homework screen, with a stub API in
 * each test. The tests preview a paper's questions in a web view, share a row through the system
 * chooser and assign a paper. The assign test passes the release screen's checks in order, due
 * date first and then targets. It picks a whole class and one student of another class, hands the
 * selection result back by hand and reads the two homework records the stub gained.
 */
package com.solteto.teacher.pages;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.PageWebView;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkAssignTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = HomeworkSession.start();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    /** "我的试卷", from the paper homework list. */
    private static PageListActivity openPapers() throws Exception {
        // The paper test's helper reaches the homework screen; its button starts the paper list,
        // which loads asynchronously, so the helper waits for a known title.
        MyHomeWorkActivity homework = HomeworkPaperTest.openMyHomework();
        homework.findViewById(R.id.btn_my_home_work_activity).performClick();
        final PageListActivity papers = HomeworkSession.build(PageListActivity.class,
                HomeworkSession.awaitScreen(PageListActivity.class));
        await("the saved papers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(papers).contains("一元二次方程单元测");
            }
        });
        return papers;
    }

    private static ListView listOf(PageListActivity papers) {
        // The rows sit inside a pull-to-refresh wrapper, and the inner ListView is what the row
        // helpers search.
        return ((PullToRefreshListView) papers.findViewById(R.id.lv)).getRefreshableView();
    }

    @Test
    public void aSavedPaperIsPreviewedWithItsQuestions() throws Exception {
        PageListActivity papers = openPapers();
        assertTrue(texts(papers).contains("一元二次方程单元测\n2026-12-01\n"));
        HomeworkSession.clickInRow(listOf(papers), "一元二次方程单元测", R.id.preview_tv);
        PagerPriviewActivity preview = HomeworkSession.build(PagerPriviewActivity.class,
                HomeworkSession.awaitScreen(PagerPriviewActivity.class));
        // The paper is rendered in a web view, so its text is read through PageWebView once the
        // title appears.
        PageWebView page = PageWebView.of((WebView) preview.findViewById(R.id.paper_web));
        page.awaitText("一元二次方程单元测");
        // Both sections with their answers and explanations, in order and flattened into one
        // space-separated string.
        assertEquals("一元二次方程单元测 选择题 方程 x2-4=0 的解是 A. x=2 B. x=-2 C. x=±2 D. x=4 答案: C 解析: x2=4，所以 x=±2。 "
                + "填空题 方程 x2-5x+6=0 的两根之和是____。 答案: 5 解析: 由根与系数的关系，两根之和为 5。", page.text());
    }

    @Test
    public void theRowsShareButtonOpensTheShareSheet() throws Exception {
        PageListActivity papers = openPapers();
        HomeworkSession.clickInRow(listOf(papers), "一元二次方程单元测", R.id.down_load_tv);
        // The share button starts a chooser that wraps the send intent, and the text of that send
        // intent is checked.
        Intent chooser = shadowOf(papers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("我正在使用"));
    }

    @Test
    public void aSavedPaperIsAssignedToAWholeClassAndAStudentOfAnother() throws Exception {
        PageListActivity papers = openPapers();
        HomeworkSession.clickInRow(listOf(papers), "一元二次方程单元测", R.id.assign_homework_tv);
        ArrangeHomeWorkActivity arrange = HomeworkSession.build(ArrangeHomeWorkActivity.class,
                HomeworkSession.awaitScreen(ArrangeHomeWorkActivity.class));
        // The arrange screen is prefilled with the paper's title and score.
        assertEquals("一元二次方程单元测", ((TextView) arrange.findViewById(R.id.ed_home_work_name_arrange_activity)).getText().toString());
        assertEquals("20", ((TextView) arrange.findViewById(R.id.ed_home_work_score_arrange_activity)).getText().toString());

        View release = arrange.findViewById(R.id.but_release_arrange_home_work);
        // Releasing with no due date is stopped at the first check with a toast.
        release.performClick();
        assertEquals("请选择提交时间", ShadowToast.getTextOfLatestToast());

        // The due date is three days from now, and it is reused below to build the expected
        // sub_time.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 3);
        arrange.findViewById(R.id.image_calendar_arrange_homework_activity).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date settle before releasing again, which now stops at the missing
        // targets.
        shadowOf(Looper.getMainLooper()).idle();
        release.performClick();
        assertEquals("请选择布置对象", ShadowToast.getTextOfLatestToast());

        arrange.findViewById(R.id.ll_arrange_home_work_activity).performClick();
        // The target screen is started for a result and built from that intent, so the result can
        // be matched to it later.
        Intent choose = shadowOf(arrange).getNextStartedActivityForResult().intent;
        final SetUpObjectActivity classes = HomeworkSession.build(SetUpObjectActivity.class, choose);
        final ExpandableListView list = ((PullToRefreshExpandableListView)
                classes.findViewById(R.id.lv_set_up_object_activity)).getRefreshableView();
        await("the teacher's classes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(classes).contains("初二(1)班");
            }
        });
        // Ticks the whole-class box on the group row for that class.
        HomeworkSession.clickInRow(list, "初二(1)班", R.id.check_grade_list_set_up_activity);
        // Group 1 is expanded so its students are laid out, and idling lets those child rows
        // appear before one is ticked.
        list.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        HomeworkSession.clickInRow(list, "赵刚", R.id.check_mail_list_activity); // of 初三(2)班
        classes.findViewById(R.id.but_set_up_activity).performClick();
        // The selection result is handed back by hand, from one activity built in the test to the
        // other, and the arrange screen then lists both classes separated by a tab.
        shadowOf(arrange).receiveResult(choose, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        assertTrue(texts(arrange).contains("初二(1)班\t初三(2)班"));

        // This is the stub's live array, so its size is read before release and polled afterwards.
        final JSONArray all = api.data().getJSONArray("homework_paper_homeworks");
        final int before = all.size();
        release.performClick();
        final Activity screen = arrange;
        await("the homework to be assigned", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Release creates one record per class and finishes the screen.
                return screen.isFinishing() && all.size() == before + 2;
            }
        });
        // The two records can come in either order, so the one for class 3002 is found first and
        // the other record takes the remaining index.
        JSONObject other = all.getJSONObject("3002".equals(all.getJSONObject(0).getString("class_id")) ? 0 : 1);
        assertEquals("3002", other.getString("class_id"));
        // Only the single ticked student gets an answer slot in the other class, while the whole
        // class gives two.
        assertEquals(1, other.getJSONArray("answers").size());
        assertEquals("2003", other.getJSONArray("answers").getJSONObject(0).getString("student"));
        JSONObject homework = all.getJSONObject(other == all.getJSONObject(0) ? 1 : 0);
        assertEquals("一元二次方程单元测", homework.getString("title"));
        assertEquals("3001", homework.getString("class_id"));
        // The due date is sent as that day at 08:00, formatted from the same Calendar.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()) + " 08:00:00", homework.getString("sub_time"));
        assertEquals(2, homework.getJSONArray("answers").size());
        assertEquals("2001", homework.getJSONArray("answers").getJSONObject(0).getString("student"));
        assertEquals("布置作业成功", ShadowToast.getTextOfLatestToast());
    }
}
