/*
 * Robolectric tests that drive the teacher app's screens for setting homework to a class, against
 * an ApiServer stub, then check what the stub recorded. Before each test the stub is started and
 * storage permissions are granted, and after it the stub is stopped. Each test first calls
 * arrange() to open the first class, type a name and pick a deadline. It then attaches photos with
 * an answer key, corrects that key, re-chooses the classes, or picks a saved paper. Finished child
 * screens are handed back with ClassSession.returnTo, and deadline() rebuilds the submit_time the
 * stub should hold.
 */
package com.solteto.teacher.zuoyeguanli;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitDialog;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static com.solteto.teacher.banjiguanlin.ClassSession.clickItem;
import static com.solteto.teacher.banjiguanlin.ClassSession.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.HomeworkSession;
import com.solteto.teacher.banjiguanlin.ArrangePaperJobFragment;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.banjiguanlin.ClassSetUpActiviry;
import com.solteto.teacher.banjiguanlin.ClassSession;
import com.solteto.teacher.banjiguanlin.ClassroomJobAndStudentlistActivity;
import com.solteto.teacher.commom.view.wheel.WheelView;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import apistub.ApiServer;

/** Jobs B2 and B3: homework set to a class, from photos with an answer key, or from a saved paper. */
@RunWith(RobolectricTestRunner.class)
public class ClassArrangeHomeworkTest {

    /**
     * Replaced in logIn before every test and stopped in stopApi after it, so no test sees
     * another's recorded data.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ClassSession.start();
        // Grants both storage permissions to the app under test before any screen is opened, since
        // the photo steps read a picked image and write a cropped file.
        ClassSession.app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The class's homework tab, its "布置作业" button, the name and the deadline typed in. */
    private ArrangeHomeWorkActivity arrange(String name) throws Exception {
        // Opens the class at position 0 of the class list, which the assertion below expects to be
        // 初二(1)班.
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        room.findViewById(R.id.btn_my_home_work_activity).performClick();
        ArrangeHomeWorkActivity arrange = ClassSession.build(ArrangeHomeWorkActivity.class,
                awaitScreen(ArrangeHomeWorkActivity.class));
        assertEquals("初二(1)班", ((TextView) arrange.findViewById(R.id.choose_classroom)).getText().toString());
        arrange.homeWorkNameEdit.setText(name);
        arrange.timeView.performClick();
        // The time view's tap must open the picker dialog before its wheels can be set; the wheel
        // positions 2, 18 and 0 are what deadline() expects back as two days ahead at 18:00.
        Dialog picker = awaitDialog("the deadline");
        ((WheelView) picker.findViewById(R.id.date__wheel)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.hour_wheel)).setCurrentItem(18);
        ((WheelView) picker.findViewById(R.id.minute_wheel)).setCurrentItem(0);
        // Confirming writes the chosen time back to the arrange screen, so the returned activity
        // already holds both the name and the deadline.
        picker.findViewById(R.id.confirm_change_date_tv).performClick();
        return arrange;
    }

    /** Taps the add cell of the photo grid, then picks a picture from the gallery and crops it. */
    private static void addPhoto(FragmentActivity screen, GridView photos) throws Exception {
        // The add cell is taken to be the grid's last item, so the tap goes to getCount() - 1 and
        // works whether or not photos were added before.
        clickItem(photos, photos.getCount() - 1);
        // Runs the pending fragment transaction so the chooser dialog tagged "DoQuestion" exists
        // and has a view when it is looked up.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DoQuestion");
        picker.getView().findViewById(R.id.openPhotos_dialog).performClick();
        // The gallery result is a content URI; its numeric id has no meaning to the test.
        ShadowActivity.IntentForResult gallery = next(screen, Intent.ACTION_PICK);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop request is matched by its action string, skipping any other started activities
        // queued before it.
        ShadowActivity.IntentForResult crop = next(screen, "com.android.camera.action.CROP");
        // The crop screen writes the picture where it was asked to.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a real 60x80 JPEG to the requested output path, so the later steps find a picture
        // file there and not an empty path.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Takes started-for-result intents off the shadow's queue until one has the given action, and
     * drops the ones skipped on the way. If none match, the queue runs dry and the loop fails with
     * an exception instead of returning.
     */
    private static ShadowActivity.IntentForResult next(FragmentActivity screen, String action) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (!action.equals(started.intent.getAction())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        return started;
    }

    /**
     * Rebuilds the deadline from the clock at assertion time: the date two days ahead, in
     * yyyy-MM-dd form, followed by " 18:00:59", matching the hour wheel at 18 and the minute wheel
     * at 0.
     */
    private static String deadline() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 18:00:59";
    }

    @Test
    public void photoHomeworkIsPublishedWithItsAnswerReleasedAutomatically() throws Exception {
        ArrangeHomeWorkActivity arrange = arrange("第二章练习");
        addPhoto(arrange, (GridView) arrange.findViewById(R.id.pic_gv));
        TakePhotosFragment photos = (TakePhotosFragment) ClassSession.tab(arrange, TakePhotosFragment.class);
        // The first picture in the photo tab's list is the cropped file, so its path ends in .jpg.
        assertTrue(photos.getPicList().get(0).endsWith(".jpg"));
        arrange.findViewById(R.id.but_release_arrange_home_work).performClick();
        Intent intent = awaitScreen(PublishAnswerActivity.class);
        final PublishAnswerActivity publish = ClassSession.build(PublishAnswerActivity.class, intent);
        // The photos are uploaded before the answer screen opens, and their addresses reach it in
        // picListString under the stub's /files/ path.
        assertTrue(intent.getStringExtra("picListString").startsWith(api.url() + "/files/"));

        addPhoto(publish, (GridView) publish.findViewById(R.id.fl).findViewById(R.id.pic_gv));
        // Chooses the automatic answer release before submitting; the stored type is then checked
        // to be "1".
        publish.findViewById(R.id.auto).performClick();
        publish.findViewById(R.id.submit_tv).performClick();
        // Publishing is asynchronous, so the test polls until the answer screen finishes, which it
        // does only after the publish completes.
        await("the homework published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });

        // The first entry the stub recorded under class_homework; 3001 is the id of the first
        // class opened in arrange().
        JSONObject homework = api.data().getJSONArray("class_homework").getJSONObject(0);
        assertEquals("第二章练习", homework.getString("name"));
        assertEquals("3001", homework.getString("class_id"));
        assertEquals(deadline(), homework.getString("submit_time"));
        // The stored question images must be exactly the uploaded list passed to the answer
        // screen.
        assertEquals(intent.getStringExtra("picListString"), homework.getString("question_img_url"));
        assertEquals("1", homework.getString("type"));
        assertEquals(1, homework.getJSONArray("answer").size());
        assertTrue(homework.getJSONArray("answer").getJSONObject(0).getString("img_url").startsWith(api.url() + "/files/"));
        // Hands the finished answer screen's result back to the arrange screen, which must then
        // finish as well.
        ClassSession.returnTo(arrange, intent, publish);
        assertTrue(arrange.isFinishing());
    }

    @Test
    public void theAnswerKeyIsCorrectedBeforeItIsPublished() throws Exception {
        ArrangeHomeWorkActivity arrange = arrange("第二章练习");
        addPhoto(arrange, (GridView) arrange.findViewById(R.id.pic_gv));
        arrange.findViewById(R.id.but_release_arrange_home_work).performClick();
        PublishAnswerActivity publish = ClassSession.build(PublishAnswerActivity.class, awaitScreen(PublishAnswerActivity.class));
        addPhoto(publish, (GridView) publish.findViewById(R.id.fl).findViewById(R.id.pic_gv));
        // Opens correction of the answer key instead of publishing at once.
        publish.findViewById(R.id.tv_collection_homework_answer).performClick();
        Intent intent = awaitScreen(HomeworkCorrectingActivity.class);
        final HomeworkCorrectingActivity correcting = ClassSession.build(HomeworkCorrectingActivity.class, intent);
        HomeworkSession.awaitPicture(correcting);
        HomeworkSession.submit(correcting);
        await("the correction", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return correcting.isFinishing();
            }
        });
        ClassSession.returnTo(publish, intent, correcting);
        // Once a correction is saved, the same button shows 删除批改, so it can be removed again.
        assertEquals("删除批改", ((TextView) publish.findViewById(R.id.tv_collection_homework_answer)).getText().toString());
    }

    @Test
    public void theClassesAreChosenAgainAndAClassWithoutStudentsIsRefused() throws Exception {
        ArrangeHomeWorkActivity arrange = arrange("第二章练习");
        arrange.findViewById(R.id.choose_classroom).performClick();
        Intent request = awaitScreen(ClassRoomActivity.class);
        final ClassRoomActivity classes = ClassSession.build(ClassRoomActivity.class, request);
        final ListView list = (ListView) classes.findViewById(R.id.lv);
        // Class rows load from the stub, so the test waits for the one with no students, 课外兴趣组 0人.
        await("the classes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains("课外兴趣组 0人");
            }
        });
        // The class without a subject gets one first, in its settings.
        clickItem(list, 2);
        Intent setUp = awaitScreen(ClassSetUpActiviry.class);
        final ClassSetUpActiviry settings = ClassSession.build(ClassSetUpActiviry.class, setUp);
        settings.findViewById(R.id.ll_subject).performClick();
        // Chooses the subject at the given wheel positions; the row awaited below shows it as
        // 小学英语.
        ClassSession.chooseSubject(settings, 2, 2);
        settings.findViewById(R.id.set_save).performClick();
        await("the subject saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        ClassSession.returnTo(classes, setUp, settings);
        await("the subject in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the settings screen returns, the list reloads and row 2 shows class number
                // 3003 and its subject.
                return rows(list).contains("课外兴趣组 0人 班级号:3003 科\t\t目:小学英语");
            }
        });
        // Clears earlier toasts so the assertion below sees only one raised by these taps.
        ShadowToast.reset();
        // After two taps the class without students is still not checked, and the refusal toast is
        // the latest one shown.
        clickItem(list, 2);
        clickItem(list, 2);
        assertEquals("该班级没有学生,需要先添加学生", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isItemChecked(2));

        // Row 1 is the class with id 3002, which becomes the only entry in classIdJsons.
        clickItem(list, 1);
        classes.findViewById(R.id.ok).performClick();
        assertTrue(classes.isFinishing());
        ClassSession.returnTo(arrange, request, classes);
        // Once classes are chosen the button reads 重新选择 and the JSON holds just that class id.
        assertEquals("重新选择", ((TextView) arrange.findViewById(R.id.choose_classroom)).getText().toString());
        assertEquals("[{\"class_id\":\"3002\"}]", arrange.classIdJsons);
    }

    @Test
    public void aSavedPaperIsSetAsHomework() throws Exception {
        ArrangeHomeWorkActivity arrange = arrange("单元测验");
        ((ViewPager) arrange.findViewById(R.id.vp)).setCurrentItem(1);
        final ListView list = paperList(arrange);
        await("the saved papers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains("一元二次方程单元测");
            }
        });
        // Position 1 of the list holds the saved paper, whose id the stub then stores as 8801.
        clickItem(list, 1);
        arrange.findViewById(R.id.but_release_arrange_home_work).performClick();
        Intent intent = awaitScreen(ShowPagerJobAnswerModelActivity.class);
        final ShowPagerJobAnswerModelActivity confirm = ClassSession.build(ShowPagerJobAnswerModelActivity.class, intent);
        confirm.findViewById(R.id.submit_tv).performClick();
        await("the homework published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isFinishing();
            }
        });

        // A paper homework is stored with its paper id, the class and the same deadline as a photo
        // one.
        JSONObject homework = api.data().getJSONArray("class_homework").getJSONObject(0);
        assertEquals("单元测验", homework.getString("name"));
        assertEquals("8801", homework.getString("paper_id"));
        assertEquals("3001", homework.getString("class_id"));
        assertEquals(deadline(), homework.getString("submit_time"));
        ClassSession.returnTo(arrange, intent, confirm);
        assertTrue(arrange.isFinishing());
    }

    /**
     * Reaches the ListView wrapped by the paper tab's pull-to-refresh view, so rows and clicks
     * work on the plain list.
     */
    private static ListView paperList(ArrangeHomeWorkActivity arrange) {
        Fragment papers = ClassSession.tab(arrange, ArrangePaperJobFragment.class);
        return ((PullToRefreshListView) papers.getView().findViewById(R.id.lv)).getRefreshableView();
    }
}
