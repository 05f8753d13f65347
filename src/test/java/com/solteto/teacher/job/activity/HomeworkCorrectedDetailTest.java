/*
 * Covers the detail screen of a corrected homework, reached through the plaza's correction
 * history, with a stub API started and stopped around each test. One test checks the share text,
 * which is built from the subject, a notice and a link on the stub's host. The other test corrects
 * a taken order once, then reopens it from the history and edits it on the update screen. It
 * checks that the stub's first page gets a new picture with a matching mark, and that both screens
 * finish.
 */
package com.solteto.teacher.job.activity;

import static com.solteto.teacher.HomeworkSession.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkCorrectedDetailTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = HomeworkSession.start();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    /** 张红's corrected homework (3004), opened from the correction history. */
    private JobDetailsShowActivity openCorrected() throws Exception {
        Intent intent = HomeworkSession.openCorrected(
                HomeworkSession.historyOf(HomeworkSession.openPlaza()), "一元二次方程");
        // The activity is created from the very intent that the history row started.
        return HomeworkSession.build(JobDetailsShowActivity.class, intent);
    }

    @Test
    public void theCorrectedHomeworkIsSharedWithItsLink() throws Exception {
        // The shared text has three lines: a title, a notice and a link on the stub's host.
        assertEquals("初中数学作业批改\n张红的作业已批改\n" + api.url() + "/homework/homework?id=3004",
                HomeworkSession.sharedText(openCorrected()));
    }

    @Test
    public void anOrderCorrectedWithoutAVoiceNoteIsCorrectedAgain() throws Exception {
        // The coach flag lets the order be taken.
        HomeworkSession.teacher(api).getJSONObject("user").put("is_coach", 1);
        ActivityController<HomeworkCorrectingActivity> correcting = Robolectric.buildActivity(
                HomeworkCorrectingActivity.class, HomeworkSession.takeOrderOf(HomeworkSession.openPlaza(), "李明")).setup();
        // Submitting happens only after the homework picture has loaded.
        HomeworkSession.awaitPicture(correcting.get());
        HomeworkSession.submit(correcting.get());
        HomeworkSession.awaitScreen(EvaluateTheStudentActivity.class);
        correcting.pause().stop().destroy(); // as the app closes it: its pages leave the event bus
        // This is the stub's live page object, so reading it again after the update sees the new
        // values; the first picture URL is kept for comparison.
        JSONObject page = order(api, "3001").getJSONArray("pages").getJSONObject(0);
        String first = page.getString("correct_img_url");

        JobDetailsShowActivity detail = HomeworkSession.build(JobDetailsShowActivity.class, HomeworkSession.openCorrected(
                HomeworkSession.historyOf(HomeworkSession.openPlaza()), "第3题的辅助线不会画"));
        HomeworkSession.awaitPicture(detail);
        detail.findViewById(R.id.tv_edit_correct).performClick();
        // The edit button starts the update screen for a result, and that same intent is handed
        // back to the detail screen at the end.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        UpdateCorrectActivity update = HomeworkSession.build(UpdateCorrectActivity.class, intent);
        HomeworkSession.awaitPicture(update);
        HomeworkSession.submit(update);

        // Submitting the update opens the evaluation screen for the same order and finishes the
        // update screen.
        Intent evaluate = HomeworkSession.awaitScreen(EvaluateTheStudentActivity.class);
        assertEquals("3001", evaluate.getStringExtra("homework_id"));
        assertTrue(update.isFinishing());
        String picture = page.getString("correct_img_url");
        // The new picture differs from the first, is served from the stub's host and has a .jpg
        // path; the URL is used as the failure message.
        assertTrue(picture, !picture.equals(first) && picture.startsWith(api.url()) && picture.endsWith(".jpg"));
        JSONObject mark = page.getJSONArray("resources").getJSONObject(0);
        assertEquals("1", mark.getString("type"));
        // The mark resource points at the same URL as the page's corrected picture.
        assertEquals(picture, mark.getString("resource_url"));

        // Returning RESULT_OK for the edit request makes the detail screen finish.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());
    }
}
