/*
 * Robolectric tests of one homework's screens in the class area, each run against an ApiServer
 * stub that is started before and stopped after every test. A test opens a homework by its index
 * through ClassSession.openHomework. It reaches each further screen by clicking, waiting for the
 * started intent with awaitScreen and building the activity from it with ClassSession.build. Loads
 * and saves happen asynchronously, so await polls a condition, such as the size of the student
 * list or the activity finishing. Server-side results are checked by reading the stub's stored
 * data rather than the screen.
 */
package com.solteto.teacher.zuoyeguanli;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitDialog;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static com.solteto.teacher.banjiguanlin.ClassSession.clickItem;
import static com.solteto.teacher.banjiguanlin.ClassSession.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.banjiguanlin.ClassSession;
import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.banjiguanlin.NotificParentActivity;
import com.solteto.teacher.banjiguanlin.OneStudentSubmitHomeworkActivity;
import com.solteto.teacher.commom.view.wheel.WheelView;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Jobs B1, B4 to B7: one homework's submissions, its answer, the parents' SMS, a student's work. */
@RunWith(RobolectricTestRunner.class)
public class ClassHomeworkTest {

    /**
     * A fresh stub for each test, so data that one test saves never reaches the next.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ClassSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * The student list loads asynchronously. Polling for an exact size also tells when a reload
     * after a filter change has ended: 2 rows before and 1 after in the first test.
     */
    private static void awaitStudents(final ClassRoomStudentListActivity homework, final int count) throws Exception {
        await("the students of the homework", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return homework.students.size() == count;
            }
        });
    }

    @Test
    public void theSubmissionsOfAHomeworkAreListedAndFilteredByStatus() throws Exception {
        // Index 1 is the homework that later checks find under id 4001.
        ClassRoomStudentListActivity homework = ClassSession.openHomework(1);
        assertEquals("作业名称:第一章练习", ((TextView) homework.findViewById(R.id.homework_name)).getText().toString());
        awaitStudents(homework, 2);
        ListView list = homework.listView.getRefreshableView();
        // rows gives one line per list row, each being that row's texts.
        assertEquals("李明 待批改 \n张红 未提交 \n", rows(list));

        // The filter popup lists the statuses. Picking position 1 sets the label and reloads the
        // list with only the matching students.
        homework.filterView.performClick();
        PopupWindow filter = ClassSession.app().getLatestPopupWindow();
        clickItem((ListView) filter.getContentView().findViewById(R.id.work_list), 1);
        assertEquals("未提交", homework.filterView.getText().toString());
        awaitStudents(homework, 1);
        assertEquals("张红 未提交 \n", rows(list));
    }

    @Test
    public void theAnswerOfAHomeworkIsSetToBeReleasedAtAChosenTime() throws Exception {
        // Index 0 is the homework that the save check below reads as id 4002.
        ClassRoomStudentListActivity homework = ClassSession.openHomework(0);
        homework.findViewById(R.id.tv_watch_homework).performClick();
        final HomeworkInfoActivity info = ClassSession.build(HomeworkInfoActivity.class, awaitScreen(HomeworkInfoActivity.class));
        assertTrue(((android.widget.RadioButton) info.findViewById(R.id.auto)).isChecked());

        info.findViewById(R.id.tong_yi_fa_bu).performClick();
        // awaitDialog waits until the release time picker is showing.
        Dialog picker = awaitDialog("the release time");
        ((WheelView) picker.findViewById(R.id.date__wheel)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.hour_wheel)).setCurrentItem(10);
        ((WheelView) picker.findViewById(R.id.minute_wheel)).setCurrentItem(6);
        picker.findViewById(R.id.confirm_change_date_tv).performClick();
        info.findViewById(R.id.submit_tv).performClick();
        // Submitting saves to the stub and then finishes the activity, so isFinishing marks the
        // save as done.
        await("the answer saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        });

        // Date wheel item 2 is expected to be two days after today. With hour item 10 and minute
        // item 6, the expected time reads 10:30:59.
        Calendar release = Calendar.getInstance();
        release.add(Calendar.DAY_OF_MONTH, 2);
        // Reads the homework as the stub stored it, not as the screen shows it.
        JSONObject saved = ClassSession.homework(api, "4002");
        assertEquals("2", saved.getString("type"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(release.getTime()) + " 10:30:59", saved.getString("publish_time"));
        // The answer's image URL carries the stub's own base URL.
        assertEquals(api.url() + "/files/4002-a1.jpg", saved.getJSONArray("answer").getJSONObject(0).getString("img_url"));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theParentsOfStudentsWhoHaveNotSubmittedAreSentAMessage() throws Exception {
        ClassRoomStudentListActivity homework = ClassSession.openHomework(1);
        homework.findViewById(R.id.notification).performClick();
        final NotificParentActivity notify = ClassSession.build(NotificParentActivity.class,
                awaitScreen(NotificParentActivity.class));
        final ListView parents = (ListView) notify.findViewById(R.id.lv);
        // The parents list loads asynchronously. It should hold one row, for the student who has
        // not submitted (张红 in the first test).
        await("the parents", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return parents.getAdapter().getCount() == 1;
            }
        });
        assertEquals("张红家长 \n", rows(parents));
        EditText message = (EditText) notify.findViewById(R.id.edit_noticfic);
        // The message comes prefilled with the homework's title in 《》.
        assertTrue(message.getText().toString().contains("《第一章练习》"));

        // Replaced before sending, so the stored content proves that the edited text was sent.
        message.setText("请督促孩子今晚完成第一章练习");
        notify.findViewById(R.id.send_message_to_parents).performClick();
        await("the message sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notify.isFinishing();
            }
        });
        // This test sends only one message, so the stub's first stored message is this one. Its
        // mobiles hold the single listed parent's number.
        JSONObject sent = api.data().getJSONArray("class_parent_messages").getJSONObject(0);
        assertEquals("4001", sent.getString("homework_id"));
        assertEquals("请督促孩子今晚完成第一章练习", sent.getString("content"));
        assertEquals(Arrays.asList("13700000002"), sent.getJSONArray("mobiles").toJavaList(String.class));
    }

    @Test
    public void aStudentsSingleUncorrectedSubmissionOpensForCorrection() throws Exception {
        ClassRoomStudentListActivity homework = ClassSession.openHomework(1);
        awaitStudents(homework, 2);
        // Position 1 reaches the first student and position 2 the second, as this test and the
        // later ones show. Here that is student 2001, whose single submission waits for
        // correction.
        clickItem(homework.listView.getRefreshableView(), 1);
        Intent correcting = awaitScreen(HomeworkCorrectingActivity.class);
        // The intent carries the pages of that one batch as URLs, together with their image ids
        // and the homework and student ids.
        assertEquals(new ArrayList<String>(Arrays.asList(api.url() + "/files/4001-2001-1.jpg",
                api.url() + "/files/4001-2001-2.jpg")), correcting.getStringArrayListExtra("homeWorkList"));
        assertEquals(Arrays.asList("7001", "7002"), correcting.getSerializableExtra("imgIds"));
        assertEquals("4001", correcting.getStringExtra("homework_id"));
        assertEquals("2001", correcting.getStringExtra("student_id"));

        HomeworkCorrectingActivity screen = ClassSession.build(HomeworkCorrectingActivity.class, correcting);
        // awaitPicture waits for the page image before the marking controls are used.
        HomeworkSession.awaitPicture(screen);
        screen.findViewById(R.id.left_radioButton).performClick();
        ((android.app.AlertDialog) awaitDialog("the confirmation")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first image of the first batch of the first submission. Saving the correction adds a
        // resource to it, which the await below polls for.
        final JSONObject page = ClassSession.homework(api, "4001").getJSONArray("submissions").getJSONObject(0)
                .getJSONArray("batches").getJSONObject(0).getJSONArray("imgs").getJSONObject(0);
        await("the correction saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !page.getJSONArray("resource").isEmpty();
            }
        });
        String marked = page.getJSONArray("resource").getJSONObject(0).getString("resource_url");
        // The marked page is uploaded, so its URL points into the stub's files.
        assertTrue(marked, marked.startsWith(api.url() + "/files/"));
    }

    @Test
    public void aStudentsSeveralSubmissionsAreListedByBatch() throws Exception {
        ClassRoomStudentListActivity homework = ClassSession.openHomework(0);
        awaitStudents(homework, 2);
        // In this homework the first student's work is already corrected.
        assertTrue(rows(homework.listView.getRefreshableView()).contains("李明 已批改"));
        // The second student has several submissions, so the click opens a list of batches, two
        // here.
        clickItem(homework.listView.getRefreshableView(), 2);
        OneStudentSubmitHomeworkActivity batches = ClassSession.build(OneStudentSubmitHomeworkActivity.class,
                awaitScreen(OneStudentSubmitHomeworkActivity.class));
        assertEquals("张红的作业", ((TextView) batches.findViewById(R.id.title_content_tv)).getText().toString());
        assertEquals(2, ((ListView) batches.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void aStudentsCorrectedHomeworkIsSharedWithItsLink() throws Exception {
        ClassRoomStudentListActivity homework = ClassSession.openHomework(0);
        awaitStudents(homework, 2);
        // The first student's corrected work opens the details screen. Its shared text is the
        // title, a status line and a link with the homework id, user id and batch number 1.
        clickItem(homework.listView.getRefreshableView(), 1);
        JobDetailsShowActivity detail = ClassSession.build(JobDetailsShowActivity.class, awaitScreen(JobDetailsShowActivity.class));
        assertEquals("一次函数练习\n李明的作业已批改\n" + api.url() + "/classhomework/classhomework?id=4002&user_id=2001&batch_num=1",
                HomeworkSession.sharedText(detail));
    }
}
