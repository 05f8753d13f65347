package com.solteto.teacher.job;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeworkSession.order;
import static com.solteto.teacher.HomeworkSession.teacher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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

    private JobPlazaFragment plazaOf(HomeworkSqueActivity activity) {
        return (JobPlazaFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aCoachTakesAWaitingOrderAndItOpensForCorrecting() throws Exception {
        teacher(api).getJSONObject("user").put("is_coach", 1);
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        String shown = texts(plaza);
        assertTrue(shown.contains("张红\n2026-12-12 20:05\n小学数学\n学生留言:  无\n接单\n李明\n2026-12-12 19:30\n初中数学\n"
                + "学生留言:  第3题的辅助线不会画"));

        Intent correcting = HomeworkSession.takeOrderOf(plaza, plazaOf(plaza).listView.getRefreshableView(), "李明");
        assertEquals(HomeworkCorrectingActivity.class.getName(), correcting.getComponent().getClassName());
        Job job = (Job) correcting.getSerializableExtra("homework");
        assertEquals("3001", job.getId());
        assertEquals("3101", job.getImg_url().get(0).getId());
        assertEquals("correcting", order(api, "3001").getString("status"));
        assertEquals("1001", order(api, "3001").getString("teacher"));
    }

    @Test
    public void aTeacherWithoutTheQualificationIsSentToApply() throws Exception {
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        HomeworkSession.clickInRow(plazaOf(plaza).listView.getRefreshableView(), "李明", R.id.jie_dan_tv);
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
        assertEquals("waiting", order(api, "3001").getString("status"));
    }

    @Test
    public void anOrderTakenByAnotherTeacherIsRefused() throws Exception {
        teacher(api).getJSONObject("user").put("is_coach", 1);
        HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        order(api, "3001").put("status", "correcting");
        order(api, "3001").put("teacher", "1002");
        HomeworkSession.clickInRow(plazaOf(plaza).listView.getRefreshableView(), "李明", R.id.jie_dan_tv);
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals("这份作业已被其他老师接单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("1002", order(api, "3001").getString("teacher"));
    }

    @Test
    public void theFilterShowsOnlyTheChosenGradeAndSubject() throws Exception {
        final HomeworkSqueActivity plaza = HomeworkSession.openPlaza();
        plaza.findViewById(R.id.tv_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubjectChooseFragment filter = (SubjectChooseFragment) plaza.getSupportFragmentManager().findFragmentByTag("subject");
        GridView grades = (GridView) filter.getView().findViewById(R.id.gridView_grade);
        grades.performItemClick(grades.getChildAt(2), 2, 2);
        GridView subjects = (GridView) filter.getView().findViewById(R.id.gridView_subject);
        shadowOf(Looper.getMainLooper()).idle();
        subjects.performItemClick(subjects.getChildAt(1), 1, 1);
        filter.getView().findViewById(R.id.ensure_subject_choose_fragment).performClick();
        await("the primary-school maths homework only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(plaza).contains("第3题的辅助线不会画");
            }
        });
        assertTrue(texts(plaza).contains("张红\n2026-12-12 20:05\n小学数学\n"));
    }
}
