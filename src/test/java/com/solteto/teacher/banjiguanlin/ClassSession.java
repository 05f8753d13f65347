package com.solteto.teacher.banjiguanlin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.zuoyeguanli.ClassRoomStudentListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** The seeded teacher logged in, and the steps the class tests share. */
public final class ClassSession {

    public static final String TOKEN = "class-session-token";

    private ClassSession() {
    }

    /**
     * Maps each activity started through build to its controller, so returnTo can pause and resume
     * the parent. An activity not started through build has no entry here.
     */
    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<Activity, ActivityController<?>>();

    public static ApiServer start() throws Exception {
        // Emptied per test, so a controller kept from an earlier test is never found.
        SCREENS.clear();
        ApiServer api = ApiServer.start();
        // The token is registered in the stub's token table before the app is given it, so every
        // request the app sends with TOKEN resolves to the seeded teacher.
        api.data().getJSONObject("tokens").put(TOKEN, "13800138000");
        MyApplication.setToken(RuntimeEnvironment.getApplication(), TOKEN);
        // A static field outlives a single test in the same JVM, so it is reset here. Otherwise a
        // value left by an earlier test would carry over.
        ClassRoomActivity.unreadCount = "";
        return api;
    }

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen from the intent that the app sent. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume before the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.put(controller.get(), controller);
        return controller.get();
    }

    /** Back from the child screen to the one that started it: the child's result, then the parent resumes. */
    public static void returnTo(Activity parent, Intent request, Activity child) {
        // The parent must have been started through build, or there is no controller and this
        // throws a NullPointerException. The main screen in openClassList is not registered, so it
        // can never be a parent here.
        ActivityController<?> controller = SCREENS.get(parent);
        // Pause, result, then resume: the same order Android uses, where onActivityResult runs
        // before the parent's onResume.
        controller.pause();
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        controller.resume();
    }

    /** The main screen, its home tab's circle menu item "班级作业", and the class list it opens. */
    public static ClassRoomActivity openClassList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.id_menulayout);
        // Child 0 of the circle menu is the "班级作业" item.
        menu.getChildAt(0).performClick();
        Intent intent = awaitScreen(ClassRoomActivity.class);
        final ClassRoomActivity classes = build(ClassRoomActivity.class, intent);
        await("the class list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting on data rather than on the view means the list reply has been handled
                // before any row is tapped.
                return !classes.classRooms.isEmpty();
            }
        });
        return classes;
    }

    /** Taps the class at this row and waits for its homework and students. */
    public static ClassroomJobAndStudentlistActivity openClass(ClassRoomActivity classes, int row) throws Exception {
        clickItem(classes.classListView, row);
        Intent intent = awaitScreen(ClassroomJobAndStudentlistActivity.class);
        final ClassroomJobAndStudentlistActivity room = build(ClassroomJobAndStudentlistActivity.class, intent);
        await("the class's students", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return room.getSudentCount() > 0;
            }
        });
        return room;
    }

    /** Opens the first class and, on its homework tab, the homework at this row. */
    public static ClassRoomStudentListActivity openHomework(int row) throws Exception {
        ClassroomJobAndStudentlistActivity room = openClass(openClassList(), 0);
        final ClassRoomJobListFragment homework = (ClassRoomJobListFragment) tab(room, ClassRoomJobListFragment.class);
        await("the class's homework", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !homework.jobs.isEmpty();
            }
        });
        // The pull-to-refresh list has a header row before the homework.
        clickItem(homework.jobListView.getRefreshableView(), row + 1);
        return build(ClassRoomStudentListActivity.class, awaitScreen(ClassRoomStudentListActivity.class));
    }

    /** The fragment of this type that the screen shows (a tab of its pager). */
    public static Fragment tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the type. With no match the test fails with an
        // AssertionError naming the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a grade and a subject in the subject picker that the screen shows, then confirms. */
    public static void chooseSubject(FragmentActivity screen, int grade, int subject) {
        // Runs the transaction that showed the picker, so its fragment and views exist before the
        // lookup.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        clickItem((GridView) picker.getView().findViewById(R.id.gridView_grade), grade);
        clickItem((GridView) picker.getView().findViewById(R.id.gridView_subject), subject);
        picker.getView().findViewById(R.id.ensure_subject_choose_fragment).performClick();
    }

    /** The next started screen, which must be the given one. */
    public static Intent awaitScreen(Class<? extends Activity> screen) throws Exception {
        Intent intent = AppTestSupport.awaitStarted(app(), screen.getSimpleName());
        // Other screens, or intents with no component, may be started in between. They are skipped
        // until the wanted class comes up.
        while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = AppTestSupport.awaitStarted(app(), screen.getSimpleName());
        }
        return intent;
    }

    public static void await(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.await(what, condition);
    }

    /** Taps the row at this position, as the list's item click listener gets it. */
    public static void clickItem(AdapterView<?> list, int position) {
        // getChildAt counts from the first visible row. For example, position 5 with first visible
        // position 3 is child 2. A row that is off screen or not laid out gives null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            row = list.getAdapter().getView(position, null, list);
        }
        // The id comes from the adapter, so a listener that reads it sees the same value a real
        // tap would give.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** The texts of every row of the list that shows any, one row a line, whether or not it is on the screen. */
    public static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // Walks the adapter count, not the laid-out children, so off-screen rows are included. A
        // row with no visible text adds no line at all.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder texts = new StringBuilder();
            if (row != null) {
                collect(row, texts);
            }
            if (texts.length() > 0) {
                out.append(texts).append('\n');
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Both INVISIBLE and GONE views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every text is followed by one space, so each line ends in a space, as in "男
            // 13900000001 李明 \n".
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last, once it is up. */
    public static Dialog awaitDialog(final String what) throws Exception {
        // A one-element array, because the callable can only capture final locals. It holds the
        // dialog from the last poll.
        final Dialog[] shown = new Dialog[1];
        await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shown[0] = ShadowDialog.getLatestDialog();
                // The latest dialog must also be showing, so a dismissed one keeps the wait going.
                return shown[0] != null && shown[0].isShowing();
            }
        });
        return shown[0];
    }

    /** The class with this id in the API stand-in's data, or null. */
    public static JSONObject room(ApiServer api, String id) {
        return find(api, "class_rooms", id);
    }

    /** The class homework with this id in the API stand-in's data, or null. */
    public static JSONObject homework(ApiServer api, String id) {
        return find(api, "class_homework", id);
    }

    private static JSONObject find(ApiServer api, String list, String id) {
        for (Object o : api.data().getJSONArray(list)) {
            // Ids are compared as strings. An entry with no "id" gives null here and throws.
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
