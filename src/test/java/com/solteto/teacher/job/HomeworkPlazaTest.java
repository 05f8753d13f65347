/*
 * Exercises the homework plaza, where waiting orders are listed and taken, against a fresh stub
 * API in each test. Tests that set is_coach on the stub teacher see a take move the order to
 * correcting and open the correcting screen, unless the stub has already given the order to
 * another teacher. Without that flag, the take button leads to an apply dialog and the order stays
 * waiting. A push test hands a JPush message straight to the receiver. Two filter tests drive the
 * grade and subject grids of the filter fragment, and these need the app's start to have filled
 * the subject lists.
 */
package com.solteto.teacher.job;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeworkSession.order;
import static com.solteto.teacher.HomeworkSession.teacher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.receiver.MyReceiver;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkPlazaTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = HomeworkSession.start();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    @Test
    public void aCoachTakesAWaitingOrderAndItOpensForCorrecting() throws Exception {
        // Changed before the plaza opens, so the data the screen loads already carries the flag.
        teacher(api).getJSONObject("user").put("is_coach", 1);
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        String shown = texts(plaza);
        // The visible texts are joined with newlines in screen order, so this one string fixes
        // both rows' contents and their order, with the later order listed first.
        assertTrue(shown.contains("张红\n2026-12-12 20:05\n小学数学\n学生留言:  无\n接单\n李明\n2026-12-12 19:30\n初中数学\n"
                + "学生留言:  第3题的辅助线不会画"));

        // Taking the second row's order returns the intent that starts the correcting screen, with
        // the job serialized under "homework".
        Intent correcting = HomeworkSession.takeOrderOf(plaza, "李明");
        assertEquals(HomeworkCorrectingActivity.class.getName(), correcting.getComponent().getClassName());
        Job job = (Job) correcting.getSerializableExtra("homework");
        assertEquals("3001", job.getId());
        assertEquals("3101", job.getImg_url().get(0).getId());
        // The stub's order only changes if the app's take request reached it.
        assertEquals("correcting", order(api, "3001").getString("status"));
        assertEquals("1001", order(api, "3001").getString("teacher"));
    }

    @Test
    public void aTeacherWithoutTheQualificationIsSentToApply() throws Exception {
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        // The take button's result arrives asynchronously, so the test waits until a dialog with a
        // title view is actually showing.
        HomeworkSession.clickInRow(HomeworkSession.plazaOf(plaza), "李明", R.id.jie_dan_tv);
        await("the qualification dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.findViewById(R.id.title) != null && dialog.isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有作业批改资质, 请先申请", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("马上申请", ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        // The order is still waiting, so no take request went through.
        assertEquals("waiting", order(api, "3001").getString("status"));
    }

    @Test
    public void anOrderTakenByAnotherTeacherIsRefused() throws Exception {
        teacher(api).getJSONObject("user").put("is_coach", 1);
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        // The order is reassigned in the stub after the plaza has loaded, so the screen still
        // offers it and only the take request finds it already taken.
        order(api, "3001").put("status", "correcting");
        order(api, "3001").put("teacher", "1002");
        HomeworkSession.clickInRow(HomeworkSession.plazaOf(plaza), "李明", R.id.jie_dan_tv);
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The message is compared, not just the presence of an alert, so that only the
                // refusal ends the wait.
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && "这份作业已被其他老师接单".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            }
        });
        // The stub's order keeps the other teacher's id.
        assertEquals("1002", order(api, "3001").getString("teacher"));
    }

    @Test
    public void aHomeworkPushOffersTheOrderAndTakesIt() throws Exception {
        teacher(api).getJSONObject("user").put("is_coach", 1);
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        // The flag is static, so it is reset in case an earlier test in the same JVM left it set.
        DialogUtils.hasJpushDia = false;
        // The pushed job reaches the receiver as a JSON string inside the push's extra; the
        // extra's type field is set to homework.
        JSONObject job = new JSONObject();
        job.put("id", "3003");
        job.put("user_name", "赵刚");
        job.put("subject_name", "高中物理");
        job.put("img_url", JSON.parseArray("[{\"id\":\"3301\",\"img_url\":\"" + api.url() + "/files/homework/3003-1.jpg\"}]"));
        JSONObject extra = new JSONObject();
        extra.put("type", "homework");
        extra.put("name", "赵刚的高中物理作业等待批改");
        extra.put("id", "3003");
        extra.put("jsonstr", job.toJSONString());
        // onReceive is called directly instead of broadcasting the intent, so it runs at once on
        // the test thread and its dialog is already the latest one.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, extra.toJSONString());
        new MyReceiver().onReceive(plaza, push);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("赵刚的高中物理作业等待批改", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        // Accepting the offer takes order 3003: the correcting screen receives the pushed job with
        // its image id, and the stub marks the order correcting.
        offer.findViewById(R.id.ok).performClick();
        Intent correcting = HomeworkSession.awaitScreen(HomeworkCorrectingActivity.class);
        assertEquals("3301", ((Job) correcting.getSerializableExtra("homework")).getImg_url().get(0).getId());
        assertEquals("correcting", order(api, "3003").getString("status"));
    }

    @Test
    public void theFilterShowsOnlyTheChosenGradeAndSubject() throws Exception {
        AppTestSupport.splash(); // the app's start fills the subject lists that the filter offers
        final HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        // Grade position 2 and subject position 1 pick the primary-school maths filter; the list
        // reloads from the stub, so the test waits for the junior row to disappear.
        filter(plaza, 2, 1);
        await("the primary-school maths homework only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(plaza).contains("第3题的辅助线不会画");
            }
        });
        assertTrue(texts(plaza).contains("张红\n2026-12-12 20:05\n小学数学\n"));

        // Grade position 1 with the same subject position gives junior maths, and the primary row
        // must then be gone.
        filter(plaza, 1, 1);
        await("the junior maths homework only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(plaza).contains("李明\n2026-12-12 19:30\n初中数学\n");
            }
        });
        assertFalse(texts(plaza).contains("小学数学"));
    }

    @Test
    public void confirmingTheFilterAfterAGradeChangeAsksForASubject() throws Exception {
        AppTestSupport.splash(); // the app's start fills the subject lists that the filter offers
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        plaza.findViewById(R.id.tv_filter).performClick();
        // Runs the posted work so that the fragment added by the click is attached and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        SubjectChooseFragment filter = (SubjectChooseFragment) plaza.getSupportFragmentManager().findFragmentByTag("subject");
        GridView grades = (GridView) filter.getView().findViewById(R.id.gridView_grade);
        grades.performItemClick(grades.getChildAt(2), 2, 2);
        // Lets the grade choice take effect on the subject grid before a subject is picked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView subjects = (GridView) filter.getView().findViewById(R.id.gridView_subject);
        subjects.performItemClick(subjects.getChildAt(1), 1, 1);
        grades.performItemClick(grades.getChildAt(1), 1, 1); // the subject is cleared
        // With a grade chosen but its subject cleared, confirming is refused with a toast asking
        // for both.
        filter.getView().findViewById(R.id.ensure_subject_choose_fragment).performClick();
        assertEquals("请选择年级和科目", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the grade and the subject at these positions in the plaza's filter and confirms. */
    private static void filter(HomeworkSqueActivity plaza, int grade, int subject) {
        // The looper is idled after the fragment opens, so the fragment can be found, and again
        // after the grade click, so the subject grid reflects that grade before one of its items
        // is clicked.
        plaza.findViewById(R.id.tv_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubjectChooseFragment filter = (SubjectChooseFragment) plaza.getSupportFragmentManager().findFragmentByTag("subject");
        GridView grades = (GridView) filter.getView().findViewById(R.id.gridView_grade);
        grades.performItemClick(grades.getChildAt(grade), grade, grade);
        GridView subjects = (GridView) filter.getView().findViewById(R.id.gridView_subject);
        shadowOf(Looper.getMainLooper()).idle();
        subjects.performItemClick(subjects.getChildAt(subject), subject, subject);
        filter.getView().findViewById(R.id.ensure_subject_choose_fragment).performClick();
    }
}
