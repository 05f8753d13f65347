/*
 * Exercises homework correcting as a coach: taking an order from the plaza, submitting the
 * corrected page, failing to save it, giving it up, rejecting it, getting extra time, evaluating
 * the student, and attaching a voice note to a class submission. Most tests start from
 * takeAndOpen, which takes 李明's order 3001 and waits for its picture. They then check the order as
 * the API server stores it, read through HomeworkSession.order. Dialogs are driven through
 * ShadowAlertDialog's latest dialog, and time-based behaviour is reached by advancing the main
 * looper's clock instead of waiting.
 */
package com.solteto.teacher.job.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeworkSession.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.banjiguanlin.ClassSession;
import com.solteto.teacher.job.RejectHomeworkActivity;
import com.solteto.teacher.job.fragment.ViewPagerItemFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zuoyeguanli.ClassRoomStudentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import cn.hzw.graffiti.GraffitiView;

@RunWith(RobolectricTestRunner.class)
public class HomeworkCorrectingTest {

    private ApiServer api;

    @Before
    public void logInAsCoach() throws Exception {
        api = HomeworkSession.start();
        // Marks the logged-in teacher as a coach on the server before any screen reads the user.
        HomeworkSession.teacher(api).getJSONObject("user").put("is_coach", 1);
        // Clears the record of shown alert dialogs, so getLatestAlertDialog only finds dialogs
        // from this test.
        ShadowAlertDialog.reset();
    }

    @After
    public void stopApi() {
        HomeworkSession.stop(api);
    }

    /** 李明's homework (order 3001, one page) taken in the plaza. */
    private HomeworkCorrectingActivity takeAndOpen() throws Exception {
        // Opens the plaza, takes the order listed under 李明, and builds the correcting screen from
        // the intent that taking it starts.
        Intent intent = HomeworkSession.takeOrderOf(HomeworkSession.openPlaza(), "李明");
        final HomeworkCorrectingActivity correcting =
                HomeworkSession.build(HomeworkCorrectingActivity.class, intent);
        // The picture must be shown before any tool or submit acts on the page.
        HomeworkSession.awaitPicture(correcting);
        return correcting;
    }

    private static void clickDialogButton(int which) {
        // Acts on whichever alert dialog was shown last, so call it right after the dialog in
        // question appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
    }

    @Test
    public void theCorrectedPageIsSubmittedAndTheStudentIsToBeEvaluated() throws Exception {
        HomeworkCorrectingActivity correcting = takeAndOpen();
        // The left radio button submits, but only after a confirmation dialog.
        correcting.findViewById(R.id.left_radioButton).performClick();
        assertEquals("确定提交吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent evaluate = HomeworkSession.awaitScreen(EvaluateTheStudentActivity.class);
        assertEquals("3001", evaluate.getStringExtra("homework_id"));
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(correcting.isFinishing());
        JSONObject order = order(api, "3001");
        assertEquals("corrected", order.getString("status"));
        String picture = order.getJSONArray("pages").getJSONObject(0).getString("correct_img_url");
        // The corrected picture was uploaded, and the server keeps it under its own URL ending in
        // .jpg.
        assertTrue(picture, picture.startsWith(api.url()) && picture.endsWith(".jpg"));
    }

    @Test
    public void aCorrectedPageThatStorageCantTakeIsReportedAndNothingIsSubmitted() throws Exception {
        final HomeworkCorrectingActivity correcting = takeAndOpen();
        // A file stands where the corrected pictures' folder goes, so the picture can't be written.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // createNewFile returning true confirms nothing stood there before, so the blocking file
        // is really in place.
        assertTrue(new File(dcim, "Graffiti").createNewFile());
        HomeworkSession.submit(correcting);
        await("the failure", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
                return shown.isShowing() && "提交作业失败，请重试".equals(shadowOf(shown).getMessage().toString());
            }
        });
        // The order stays in the correcting state, so the failed save reached nothing on the
        // server.
        assertEquals("correcting", order(api, "3001").getString("status"));
    }

    @Test
    public void theTeacherEvaluatesTheStudentWithAPresetAndHisOwnWords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateTheStudentActivity.class);
        intent.putExtra("homework_id", "3004");
        final EvaluateTheStudentActivity evaluate = HomeworkSession.build(EvaluateTheStudentActivity.class, intent);
        await("the preset comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(evaluate).contains("基础概念还需巩固");
            }
        });
        android.widget.ListView comments = (android.widget.ListView) evaluate.findViewById(R.id.lv_comment);
        // Picks the second preset comment, at position 1, which the server stores as comment_id 2
        // beside the typed words.
        comments.performItemClick(comments.getChildAt(1), 1, 1);
        ((EditText) evaluate.findViewById(R.id.et_custom_comment)).setText("第二题的图画得很清楚");
        evaluate.findViewById(R.id.tv_submit).performClick();
        await("the evaluation to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return evaluate.isFinishing();
            }
        });
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order(api, "3004").getString("comment_id"));
        assertEquals("第二题的图画得很清楚", order(api, "3004").getString("custom_comment"));
    }

    @Test
    public void givingUpAnOrderPutsItBackIntoThePlaza() throws Exception {
        final HomeworkCorrectingActivity correcting = takeAndOpen();
        // Going back before submitting asks whether to continue; the negative answer gives the
        // order up.
        correcting.onBackPressed();
        assertEquals("还没有提交批改,是否继续?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        await("the screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return correcting.isFinishing();
            }
        });
        // Giving up returns the order to waiting with an empty teacher, which puts it back in the
        // plaza.
        assertEquals("waiting", order(api, "3001").getString("status"));
        assertEquals("", order(api, "3001").getString("teacher"));
    }

    @Test
    public void aRejectedOrderIsClosedWithTheChosenReason() throws Exception {
        HomeworkCorrectingActivity correcting = takeAndOpen();
        correcting.findViewById(R.id.tousu_btn_in_base_activity).performClick();
        // The reject screen is started for a result, so the correcting screen closes only when
        // that result comes back.
        Intent intent = shadowOf(correcting).getNextStartedActivityForResult().intent;
        final RejectHomeworkActivity reject = HomeworkSession.build(RejectHomeworkActivity.class, intent);
        await("the reasons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(reject).contains("图片模糊看不清");
            }
        });
        reject.findViewById(R.id.tv_reject_order).performClick();
        // With no reason chosen or typed, the reject button only shows this prompt.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());

        GridView reasons = (GridView) reject.findViewById(R.id.reject_content);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        ((EditText) reject.findViewById(R.id.editText)).setText("第二页缺失");
        reject.findViewById(R.id.tv_reject_order).performClick();
        await("the rejection", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reject.isFinishing();
            }
        });
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("rejected", order(api, "3001").getString("status"));
        // The stored reason is the chosen preset followed directly by the typed words, with no
        // separator.
        assertEquals("图片模糊看不清第二页缺失", order(api, "3001").getString("reject_reason"));

        // Hands RESULT_OK back to the correcting screen as the reject screen's answer, and that is
        // what finishes it.
        shadowOf(correcting).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertTrue(correcting.isFinishing());
    }

    @Test
    public void tenMinutesBeforeTheTimeRunsOutTheTeacherGetsMoreTime() throws Exception {
        final HomeworkCorrectingActivity correcting = takeAndOpen();
        // Advances the main looper by four hours less 600 seconds, 13800 seconds, the point at
        // which the screen asks whether to go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 60 * 60 - 600));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已经批改55分钟了，还要继续批改吗?", shadowOf(dialog).getMessage().toString());
        // The value is read before accepting, so the await can see it change once the delay comes
        // back.
        final int before = correcting.timeoutSeconds;
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        await("the delay", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return correcting.timeoutSeconds != before;
            }
        });
        assertEquals(1, order(api, "3001").getIntValue("delays"));
        // The new limit lies beyond four hours (14400 seconds), and the server has counted exactly
        // one delay.
        assertTrue(String.valueOf(correcting.timeoutSeconds), correcting.timeoutSeconds > 4 * 60 * 60);
    }

    @Test
    public void aVoiceNoteOnAPageOfAClassSubmissionIsUploadedAndStoredWithTheCorrection() throws Exception {
        // This flow starts from class homework 1 instead of the plaza, and its submission list
        // loads asynchronously.
        ClassRoomStudentListActivity homework = ClassSession.openHomework(1);
        final ListView students = ((PullToRefreshListView) homework.findViewById(R.id.lv)).getRefreshableView();
        await("the submissions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClassSession.rows(students).contains("李明 待批改");
            }
        });
        // Opens the submission at position 1; the correcting screen it starts is built below.
        ClassSession.clickItem(students, 1);
        // The permissions are granted before the correcting screen is built, so they are already
        // in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeworkCorrectingActivity correcting = HomeworkSession.build(HomeworkCorrectingActivity.class,
                HomeworkSession.awaitScreen(HomeworkCorrectingActivity.class));
        HomeworkSession.awaitPicture(correcting);

        // After the middle button is selected and the looper idled, a tap on the page makes the
        // record view clickable.
        correcting.findViewById(R.id.middle_radioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GraffitiView page = ((ViewPagerItemFragment) correcting.getSupportFragmentManager().getFragments().get(0)).graffitiView;
        // The tap lands at the exact centre of the page, which the server later reports as
        // location_info 0.5_0.5.
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View record = correcting.findViewById(R.id.rela_voice_record);
        assertTrue(record.isClickable());

        // The device: storage is there, and the recorder's file holds what the microphone took in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The first click starts recording. The bytes are then written to audioPath as the
        // recorder's output, and the second click ends the recording and sends that file.
        record.performClick();
        String voice = "#!AMR\n la voix";
        Files.write(new File(correcting.audioPath).toPath(), voice.getBytes("UTF-8"));
        record.performClick();
        final View tools = correcting.findViewById(R.id.radioGroup_homework_correcting_activity);
        await("the voice uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tools group becoming visible again is taken as the sign the upload finished.
                return tools.getVisibility() == View.VISIBLE;
            }
        });

        HomeworkSession.submit(correcting);
        // The correction is saved on the first picture of the first batch of the first submission
        // of class homework 4001.
        final JSONObject picture = ClassSession.homework(api, "4001").getJSONArray("submissions").getJSONObject(0)
                .getJSONArray("batches").getJSONObject(0).getJSONArray("imgs").getJSONObject(0);
        await("the correction saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !picture.getJSONArray("resource").isEmpty();
            }
        });
        JSONObject note = picture.getJSONArray("resource").getJSONObject(0);
        assertEquals("2", note.getString("type"));
        assertEquals("0.5_0.5", note.getString("location_info"));
        String url = note.getString("resource_url");
        assertTrue(url, url.startsWith(api.url()) && url.endsWith("/" + new File(correcting.audioPath).getName()));
        // Fetching the stored URL returns exactly the bytes written, so the upload carried the
        // file unchanged; the \A delimiter makes Scanner read the whole stream as one token.
        assertEquals(voice, new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
    }
}
