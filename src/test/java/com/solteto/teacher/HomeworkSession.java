/*
 * Drives the app's homework screens in Robolectric tests against a local ApiServer whose JSON data
 * the tests read and edit. start() registers a token and stores it in the application. build()
 * runs each screen through its lifecycle and records its controller in a shared static list, which
 * stop() destroys in reverse order before stopping the server, so stop() must follow every build.
 * Navigation helpers click real views, then awaitScreen() drains the started-activity queue for
 * the expected screen's Intent, which the caller passes back to build(). Row, text and picture
 * lookups walk the view tree recursively.
 */
package com.solteto.teacher;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.job.HomeworkHistoryFragment;
import com.solteto.teacher.job.HomeworkSqueActivity;
import com.solteto.teacher.job.activity.JobDetailsShowActivity;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.hzw.graffiti.GraffitiView;

import apistub.ApiServer;

/** The seeded teacher logged in, and the ways into the homework screens. */
public final class HomeworkSession {

    /** The screens built in this test; stop() closes them, so that none stays on the event bus. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<ActivityController<?>>();

    private HomeworkSession() {
    }

    /**
     * setup() runs create, start and resume and makes the window visible, so the returned screen
     * is already showing; the controller is kept so stop() can destroy it later.
     */
    public static <T extends Activity> T build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    public static void stop(ApiServer api) {
        // Walks the list backwards so the latest screens close first, before the screens that
        // opened them.
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            // A screen the app already finished may throw when driven through pause, stop and
            // destroy again; the exception is swallowed so the remaining screens still close.
            try {
                SCREENS.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        // The list is static and outlives a test, so it is emptied for the next one.
        SCREENS.clear();
        // The server is stopped only after every recorded screen has been destroyed.
        api.stop();
    }

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start();
        // Registers "homework-token" in the server data's token table; the next line stores the
        // same string in the app, so both sides hold one token.
        api.data().getJSONObject("tokens").put("homework-token", "13800138000");
        MyApplication.setToken(RuntimeEnvironment.getApplication(), "homework-token");
        return api;
    }

    public static JSONObject teacher(ApiServer api) {
        return api.data().getJSONArray("teachers").getJSONObject(0);
    }

    /**
     * Linear scan of homework_orders comparing each id as a string; the first match wins, and no
     * match fails the test with an AssertionError naming the id. An order without an id gives
     * getString null, and the equals call then throws a NullPointerException.
     */
    public static JSONObject order(ApiServer api, String id) {
        for (Object o : api.data().getJSONArray("homework_orders")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The home tab's circle menu, item "作业广场". */
    public static HomeworkSqueActivity openPlaza() throws Exception {
        // Built through build() so that stop() also tears the main screen down.
        MainActivity main = build(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.id_menulayout)).getChildAt(1).performClick();
        Intent plaza = awaitScreen(HomeworkSqueActivity.class);
        // Robolectric does not launch a started screen by itself, so the captured Intent is built
        // into a real activity here.
        final HomeworkSqueActivity activity = build(HomeworkSqueActivity.class, plaza);
        // Waits until some view shows the label "学生留言", which the plaza's rows show once the
        // server's list has arrived.
        await("the plaza's first rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains("学生留言");
            }
        });
        return activity;
    }

    /** The plaza's first tab: the homework waiting for a teacher. */
    public static ListView plazaOf(HomeworkSqueActivity plaza) {
        // Index 0 of the fragment manager's list is taken as the waiting tab, which depends on the
        // order the activity adds its fragments.
        Fragment waiting = plaza.getSupportFragmentManager().getFragments().get(0);
        // The layout holds a pull-to-refresh wrapper; getRefreshableView() gives the ListView
        // inside it, whose children are the visible rows.
        return ((PullToRefreshListView) waiting.getView().findViewById(R.id.lv)).getRefreshableView();
    }

    /** Takes the order of that student in the plaza and returns the correcting screen's Intent. */
    public static Intent takeOrderOf(HomeworkSqueActivity plaza, String student) throws Exception {
        // Clicks the jie_dan_tv view in the row that shows the student's name; the name must be
        // the full text of one TextView in that row.
        clickInRow(plazaOf(plaza), student, R.id.jie_dan_tv);
        return awaitScreen(HomeworkCorrectingActivity.class);
    }

    /** Waits until the screen's first page shows its picture (a graffiti view over it). */
    public static void awaitPicture(final Activity screen) throws Exception {
        await("the page's picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches from the decor view, so a GraffitiView is found at any depth of the
                // activity's window.
                return graffitiIn(screen.getWindow().getDecorView());
            }
        });
    }

    /** 提交 on a correcting screen, and its confirmation. */
    public static void submit(Activity screen) {
        // The left radio button opens a confirmation dialog, whose positive button is clicked
        // next.
        screen.findViewById(R.id.left_radioButton).performClick();
        // Takes the most recently shown alert dialog, so no other dialog may open between the two
        // clicks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that stops at the first GraffitiView; returns false for a tree without
     * one.
     */
    private static boolean graffitiIn(View view) {
        if (view instanceof GraffitiView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (graffitiIn(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The plaza's second tab: the teacher's corrections. */
    public static ListView historyOf(HomeworkSqueActivity plaza) throws Exception {
        // Index 1 is cast to HomeworkHistoryFragment; another fragment order would fail here with
        // a ClassCastException.
        HomeworkHistoryFragment history = (HomeworkHistoryFragment) plaza.getSupportFragmentManager().getFragments().get(1);
        final ListView list = ((PullToRefreshListView) history.getView().findViewById(R.id.lv)).getRefreshableView();
        await("the corrections", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check covers the time before the adapter is set; a count above 2 means
                // at least three entries have arrived.
                return list.getAdapter() != null && list.getAdapter().getCount() > 2;
            }
        });
        return list;
    }

    /** Taps the history row of that homework and returns the Intent of the screen it opens. */
    public static Intent openCorrected(ListView history, String note) throws Exception {
        // Rows show the note after "学生留言:" and two spaces, and shows() needs the whole text to
        // match, so the prefix must be exact.
        View row = row(history, "学生留言:  " + note);
        // performItemClick needs the row's adapter position and item id, so both are looked up
        // from the visible row's view.
        int position = history.getPositionForView(row);
        history.performItemClick(row, position, history.getItemIdAtPosition(position));
        return awaitScreen(JobDetailsShowActivity.class);
    }

    /** Waits for the app to start that screen; other started Intents (permission requests) are passed by. */
    public static Intent awaitScreen(final Class<?> screen) throws Exception {
        // One-element array so the anonymous Callable can hand the matching Intent back out.
        final Intent[] started = new Intent[1];
        await(screen.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                // Each poll drains the application's started-activity queue; Intents that do not
                // match are consumed, so a later wait cannot see them.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    // Compares fully qualified class names; Intents without a component are
                    // skipped.
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                        started[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return started[0];
    }

    /** 分享 on a corrected homework's detail: the text handed to the share sheet. */
    public static String sharedText(Activity detail) throws Exception {
        detail.findViewById(R.id.tv_share).performClick();
        // Reads the started-activity queue through the detail activity's own shadow.
        final ShadowActivity shadow = shadowOf(detail);
        final Intent[] chooser = new Intent[1];
        // A permission request that an earlier screen sent late may come first; it is passed over.
        await("the share sheet", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadow.getNextStartedActivity()) != null) {
                    // Only the chooser Intent is kept; it wraps the real share Intent.
                    if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                        chooser[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        // Unwraps EXTRA_INTENT from the chooser and returns its EXTRA_TEXT, which is null if the
        // share Intent carries no text.
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Clicks the view of that id in the first row that shows the text. */
    public static void clickInRow(ListView list, String text, int viewId) {
        View row = row(list, text);
        // findViewById returns null when the row has no view of that id, and the click then throws
        // a NullPointerException.
        row.findViewById(viewId).performClick();
    }

    public static View row(ListView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * A TextView counts only when its whole text equals the given text. Any other view that is not
     * a ViewGroup gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
