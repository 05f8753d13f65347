/*
 * Drives the home tab of MainActivity against the stub API server: the circle menu's class
 * homework slot, the visitors list through a student's page to a friend request, choosing a skin,
 * and the paper-building and homework shortcuts. Setup clears the stored first page and resets the
 * theme to 0 before the main screen is built, so each test starts from the same home state.
 * Started intents are then read from the application shadow. Screens reached by a tap are rebuilt
 * from their intents with Robolectric, and results are handed back to the main screen by hand.
 */
package com.solteto.teacher.fragment;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.activity.MyThemeActivity;
import com.solteto.teacher.activity.StudentDetailsActivity;
import com.solteto.teacher.activity.VistorActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.commom.ThemeManager;
import com.solteto.teacher.pages.MyHomeWorkActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.zujuan.SelectGradeSubjectActivity;
import com.solteto.teacher.zujuan.SetFilterActivity;
import com.zhy.view.CircleMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** The home tab: circle menu, visitors, skins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeTabTest {

    private ApiServer api;
    private MainActivity main;
    private ShadowApplication app;

    @Before
    public void openHomeTab() throws Exception {
        api = HomeSession.start();
        // Clearing the cached first page means the wait in the visitors test passes only once the
        // main screen has loaded it again.
        MyApplication.setFirstPage(null);
        // Starting from theme 0 lets the skin test see the change to 5.
        ThemeManager.setMyTheme(RuntimeEnvironment.getApplication(), 0);
        app = shadowOf(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started while the main screen was built, so each awaitStarted sees only
        // the test's own taps.
        app.clearNextStartedActivities();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theClassHomeworkSlotOpensTheClassRooms() throws Exception {
        CircleMenuLayout menu = (CircleMenuLayout) main.findViewById(R.id.id_menulayout);
        // The circle menu labels must appear in this order; child 0 of the menu is taken as the
        // class homework slot.
        assertTrue(texts(main).contains("班级作业\n作业广场\n选题组卷\n"));
        menu.getChildAt(0).performClick();
        assertEquals(ClassRoomActivity.class.getName(),
                awaitStarted(app, "the class rooms").getComponent().getClassName());
    }

    @Test
    public void moreVisitorsListsWhoVisitedAndOpensAStudent() throws Exception {
        await("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.getFirstPage() != null;
            }
        });
        // The visitors link is tapped only after the first page has loaded.
        main.findViewById(R.id.more_vistors_tv).performClick();
        Intent intent = awaitStarted(app, "the visitors");
        assertEquals(VistorActivity.class.getName(), intent.getComponent().getClassName());

        VistorActivity visitors = Robolectric.buildActivity(VistorActivity.class, intent).setup().get();
        String shown = texts(visitors);
        // Each visitor shows a name, then a visit time; only the third visitor's name, 小刚, is
        // checked.
        assertTrue(shown, shown.contains("小明\n2026-12-10 18:20\n小红\n2026-12-11 09:05\n小刚\n"));
        ListView list = (ListView) visitors.findViewById(R.id.lv_vistor_activity);
        // Position 2 is 小刚, whose intent must carry the student id 2003 in the id extra.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent details = awaitStarted(app, "the student");
        assertEquals(StudentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2003", details.getStringExtra("id"));

        final StudentDetailsActivity student = Robolectric.buildActivity(StudentDetailsActivity.class, details).setup().get();
        // The student page loads asynchronously and shows the name 赵刚 rather than the visitor
        // nick.
        await("the student's page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(student).contains("赵刚\n");
            }
        });
        // Account, school and region follow the name in this order.
        assertTrue(texts(student), texts(student).contains("s2003\n第二中学\n北京市朝阳区\n"));
        student.findViewById(R.id.but_add_friend_activity).performClick();
        // Adding a friend first asks for a verification text on its own screen, answered through
        // HomeSession.answer.
        Intent ask = awaitStarted(app, "the verification text");
        HomeSession.answer(student, ask, "我是王老师");
        // The array is fetched once, and the wait reads its last entry on each poll, so new
        // requests must be appended to this same array.
        final JSONArray requests = api.data().getJSONArray("home_friend_requests");
        await("the friend request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "我是王老师".equals(requests.getJSONObject(requests.size() - 1).getString("request_msg"));
            }
        });
        // The request names the student by plain id and records that the teacher sent it.
        assertEquals("2003", requests.getJSONObject(requests.size() - 1).getString("student"));
        assertEquals("teacher", requests.getJSONObject(requests.size() - 1).getString("from"));
    }

    @Test
    public void aChosenSkinBecomesTheHomeBackground() throws Exception {
        main.findViewById(R.id.choose_theme).performClick();
        Intent intent = awaitStarted(app, "the skins");
        assertEquals(MyThemeActivity.class.getName(), intent.getComponent().getClassName());
        MyThemeActivity skins = Robolectric.buildActivity(MyThemeActivity.class, intent).setup().get();
        GridView pictures = (GridView) skins.findViewById(R.id.gv2);
        // Grid position 2 is expected to become theme 5, shown with the theme_swan drawable.
        pictures.performItemClick(pictures.getChildAt(2), 2, 2);
        // Picking a skin must finish the skins screen with RESULT_OK.
        assertTrue(skins.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(skins).getResultCode());

        // Robolectric does not deliver the result by itself, so it is handed to the main screen,
        // which must then swap its background.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        ImageView background = (ImageView) main.findViewById(R.id.bg);
        assertEquals(R.drawable.theme_swan, shadowOf(background.getDrawable()).getCreatedFromResId());
        // Re-reading the saved theme checks that the choice was stored, not only applied.
        ThemeManager.init(RuntimeEnvironment.getApplication());
        assertEquals(5, ThemeManager.getCurMyTheme());
    }

    @Test
    public void theShortcutsOpenPaperBuildingAndHomework() throws Exception {
        View root = main.getWindow().getDecorView();
        // With no cached grade and subject, the paper shortcut must first ask for them and name
        // MainActivity as the caller.
        ACache.get(main).remove("xuekeName");
        ACache.get(main).remove("xuekeId");
        withText(root, "组卷").performClick();
        Intent choose = awaitStarted(app, "the grade and subject choice");
        assertEquals(SelectGradeSubjectActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("MainActivity", choose.getStringExtra("from"));

        // Once a grade and subject were chosen, building a paper starts from the filters.
        ACache.get(main).put("xuekeName", "初二数学");
        ACache.get(main).put("xuekeId", "8");
        withText(root, "组卷").performClick();
        Intent filters = awaitStarted(app, "the filters");
        assertEquals(SetFilterActivity.class.getName(), filters.getComponent().getClassName());
        // The cached name and id are passed on as the gradeSubjectDisplayName and GradeSubjectId
        // extras.
        assertEquals("初二数学", filters.getStringExtra("gradeSubjectDisplayName"));
        assertEquals("8", filters.getStringExtra("GradeSubjectId"));

        // The homework shortcut opens its screen whatever is cached.
        withText(root, "作业").performClick();
        assertEquals(MyHomeWorkActivity.class.getName(),
                awaitStarted(app, "the homework").getComponent().getClassName());
    }
}
