/*
 * Robolectric tests of four settings screens reached from SetUpActivity: the grades and subjects
 * the teacher answers questions in, the SMS notice switches, a do-not-disturb period, and
 * feedback. Each test starts an AccountSession server in setUp and stops it in tearDown. Each
 * drives its screen by clicking views found by id or by shown label, then checks both the screen
 * and the rows the ApiServer keeps under account_* keys. withText locates labelled options, while
 * the two await helpers wait on view text or on the latest toast.
 */
package com.solteto.teacher.setupactivity;

import static com.solteto.teacher.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AccountSession;
import com.solteto.teacher.activity.SetUpActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.wheel.TosAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Q&A subjects, SMS notices, do-not-disturb hours and feedback, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountPreferencesTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AccountSession.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first TextView whose whole text equals text, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits on contains, so text around the expected part still passes. The helper of the same
     * name in AccountSecurityTest requires exact equality instead.
     */
    private static void awaitText(final TextView view, final String text) throws Exception {
        await("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().contains(text);
            }
        });
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text would already
     * satisfy the wait. The notice test calls ShadowToast.reset before waiting for this reason.
     */
    private static void awaitToast(final String text) throws Exception {
        await("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private JSONArray rows(String key) {
        return api.data().getJSONArray(key);
    }

    /** A grade and subject that the teacher already answers questions in, as the server keeps it. */
    private void askedSubject(String gradeId, String subjectId, String gradeName, String subjectName) {
        JSONObject row = new JSONObject();
        row.put("id", "77");
        row.put("teacher", "1001");
        row.put("grade_id", gradeId);
        row.put("subject_id", subjectId);
        row.put("grade_name", gradeName);
        row.put("subject_name", subjectName);
        rows("account_ask_subjects").add(row);
    }

    /**
     * Opens the Q&A subject screen from settings and returns once the grade list holds an entry
     * labelled 初二, which the tests below click.
     */
    private QuestionForSubjectSetUpActivity questionSubjects() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.question_set_up_activity_set_up_tv).performClick();
        final QuestionForSubjectSetUpActivity screen = AccountSession.next(QuestionForSubjectSetUpActivity.class);
        await("the grades", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(screen.findViewById(R.id.ll_grade_question_for_subject_set_up_activity), "初二") != null;
            }
        });
        return screen;
    }

    @Test
    public void aGradeAndSubjectAreAddedToTheQuestionsIAnswer() throws Exception {
        QuestionForSubjectSetUpActivity screen = questionSubjects();
        // Grade, then subject, then finish. The summary must show the pair joined as 初二数学, and the
        // server row must store grade_id 8 and subject_id 2.
        withText(screen.findViewById(R.id.ll_grade_question_for_subject_set_up_activity), "初二").performClick();
        withText(screen.findViewById(R.id.ll_subject_question_for_subject_set_up_activity), "数学").performClick();
        screen.findViewById(R.id.btn_finish_question_for_subject_set_up_activity).performClick();
        awaitText(screen.subjectsText, "初二数学");
        JSONObject row = rows("account_ask_subjects").getJSONObject(0);
        assertEquals("8", row.getString("grade_id"));
        assertEquals("2", row.getString("subject_id"));
    }

    @Test
    public void theSameSubjectUnderAnotherGradeIsAdded() throws Exception {
        // The same subject already exists under another grade. Adding it for 初二 must create a
        // second row rather than be treated as a duplicate.
        askedSubject("7", "2", "初一", "数学");
        QuestionForSubjectSetUpActivity screen = questionSubjects();
        withText(screen.findViewById(R.id.ll_grade_question_for_subject_set_up_activity), "初二").performClick();
        withText(screen.findViewById(R.id.ll_subject_question_for_subject_set_up_activity), "数学").performClick();
        screen.findViewById(R.id.btn_finish_question_for_subject_set_up_activity).performClick();
        awaitText(screen.subjectsText, "初二数学");
        assertEquals(2, rows("account_ask_subjects").size());
    }

    @Test
    public void aSubjectIsDeletedFromTheList() throws Exception {
        askedSubject("9", "4", "初三", "物理");
        QuestionForSubjectSetUpActivity screen = questionSubjects();
        assertTrue(screen.subjectsText.getText().toString().contains("初三物理"));

        // Opens the popup list of chosen subjects, calls its long-click listener directly for
        // position 0 with a null view, and picks item 0 of the dialog that appears.
        screen.findViewById(R.id.ll_choose_show_question_for_subject_set_up_activity).performClick();
        screen.popListView.getOnItemLongClickListener().onItemLongClick(screen.popListView, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        final TextView subjects = screen.subjectsText;
        await("the subject deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty summary means the only subject is gone, and the server's list must then
                // be empty as well.
                return subjects.getText().length() == 0;
            }
        });
        assertTrue(rows("account_ask_subjects").isEmpty());
    }

    @Test
    public void smsNoticesStartAllOffAndASwitchTurnedOnIsSavedOnLeaving() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.diy_message_notifi_activity_set_up_tv).performClick();
        // The controller is kept so the test can pause the screen, which is when the change is
        // expected to be saved.
        ActivityController<DIYMessageNotify> controller = AccountSession.nextController(DIYMessageNotify.class);
        final DIYMessageNotify screen = controller.get();
        await("the notice switches", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.noticeSms != null;
            }
        });
        // record is read once and checked again after saving. The later asserts depend on the
        // server updating this same JSONObject rather than replacing it.
        JSONObject record = rows("account_notice_sms").getJSONObject(0);
        assertEquals("0", record.getString("order_add_status_t"));

        // Clearing toasts first keeps an older 修改成功 from ending the wait early.
        ShadowToast.reset();
        screen.findViewById(R.id.image_ques_access_order_wait_but).performClick();
        // Pausing stands for leaving the screen. After the success toast, the tapped switch reads
        // 1 while money_status_t is still 0.
        controller.pause();
        awaitToast("修改成功");
        assertEquals("1", record.getString("order_add_status_t"));
        assertEquals("0", record.getString("money_status_t"));
    }

    @Test
    public void aDoNotDisturbPeriodIsSaved() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.stop_message_time_activity_set_up_tv).performClick();
        StopMessageTimeActivity screen = AccountSession.next(StopMessageTimeActivity.class);
        TextView period = (TextView) screen.findViewById(R.id.tv_period_stop_message);
        awaitText(period, "未设置免打扰时段");

        // Choosing the period option and setting the start wheel to 44 and the end wheel to 14
        // must give 22:00 to 07:00, a period that crosses midnight. The title-bar button saves it
        // with status 1 and the times in HH:mm:ss form.
        screen.findViewById(R.id.rb_period_stop_message).performClick();
        ((TosAdapterView<?>) screen.findViewById(R.id.wheel_start_stop_message)).setSelection(44);
        ((TosAdapterView<?>) screen.findViewById(R.id.wheel_end_stop_message)).setSelection(14);
        screen.findViewById(R.id.right_btn_in_base_activity).performClick();
        awaitText(period, "免打扰时段：22:00 - 07:00");
        JSONObject saved = rows("account_quiet_times").getJSONObject(0);
        assertEquals("22:00:00", saved.getString("start_time"));
        assertEquals("07:00:00", saved.getString("end_time"));
        assertEquals("1", saved.getString("status"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        SetUpActivity setUp = AccountSession.settings();
        setUp.findViewById(R.id.options_feedback_activity_set_up_tv).performClick();
        OptionsFeedBackActivity screen = AccountSession.next(OptionsFeedBackActivity.class);
        ((EditText) screen.findViewById(R.id.ed_option_content_feed_back)).setText("希望能导出成绩单");
        // Sending must show the thanks toast, store the text as the first feedback row and close
        // the screen.
        screen.findViewById(R.id.sendbut_option_feed_back_activity).performClick();
        awaitToast("感谢你的宝贵意见");
        assertEquals("希望能导出成绩单", rows("account_feedback").getJSONObject(0).getString("content"));
        assertTrue(screen.isFinishing());
    }
}
