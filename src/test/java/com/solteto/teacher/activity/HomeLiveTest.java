/*
 * Drives the live-lessons screen end to end under Robolectric against the API stub. Setup starts a
 * home session, clears a cached entry and the application's teacher profile, builds MainActivity
 * and waits until the profile has been fetched again. It then taps the live-lessons entry, builds
 * LiveActivity from the intent that tap started, and waits until a coming lesson's start time is
 * on screen. Each test reads the room grids through grid(tab): one filters rooms by subject, one
 * opens a live room and sends a barrage, and one opens a recorded lesson's replay and its share
 * intent.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static com.solteto.teacher.HomeSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.liveplayer.LivePlayerActivity;
import com.solteto.teacher.liveplayer.MediaPlayForHlsActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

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

/** Live lessons: the rooms by kind and subject, a live room with its barrage, a recorded lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeLiveTest {

    private ApiServer api;
    private ShadowApplication app;
    private LiveActivity live;

    @Before
    public void openLiveLessons() throws Exception {
        api = HomeSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Setting the profile to null makes the await below meaningful, because it only returns
        // once MainActivity has fetched and stored a new profile.
        ACache.get(RuntimeEnvironment.getApplication()).remove("subjectIdS");
        MyApplication.getInstance().setMyInfoDetail(null);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the teacher's profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.getInstance().getMyInfoDetail() != null;
            }
        });
        // Clearing the queue of started activities first means awaitStarted returns the intent
        // fired by this click, not one left over from MainActivity's setup.
        app.clearNextStartedActivities();
        withText(main.getWindow().getDecorView(), "直播课堂").performClick();
        Intent intent = awaitStarted(app, "the live lessons");
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch a started intent by itself, so the activity is built from
        // the captured intent and gets the same extras the app sent.
        live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // Waiting for text from the coming tab ensures the room lists have answered before any
        // test reads a grid's adapter.
        await("the coming lesson's start time", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(live).contains("开播时间:2026-12-20 19:00");
            }
        });
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theSubjectFilterNarrowsEveryKindOfRoom() throws Exception {
        // The live tab starts with two rooms. After the maths filter, the wait below expects one
        // room there and no start-time text anywhere, so the filter has to narrow the coming tab
        // as well.
        assertEquals(2, grid(0).getAdapter().getCount());
        live.findViewById(R.id.tv_filter).performClick();
        await("the subjects", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return live.popupWindow != null && live.popupWindow.isShowing();
            }
        });
        // The subject list lives inside the popup's content view, not in the activity's own
        // layout, so it is looked up there.
        ListView subjects = (ListView) live.popupWindow.getContentView().findViewById(R.id.work_list);
        assertEquals(3, subjects.getAdapter().getCount());
        // The row view is found by its text, while position and id 1 are passed as given to the
        // list's item-click listener.
        subjects.performItemClick(withText(subjects, "数学"), 1, 1);
        assertEquals("数学", ((TextView) live.findViewById(R.id.tv_filter)).getText().toString());
        await("the maths rooms", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid(0).getAdapter().getCount() == 1 && !texts(live).contains("开播时间");
            }
        });
    }

    @Test
    public void aLiveRoomPlaysItsStreamAndShowsTheSentBarrage() throws Exception {
        GridView rooms = grid(0);
        // The first child of the live grid is clicked with position and id 0.
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        Intent intent = awaitStarted(app, "the live room");
        assertEquals(LivePlayerActivity.class.getName(), intent.getComponent().getClassName());
        final LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        // The player writes its connection progress into this EditText, and the wait ends when the
        // log names this room's stream address.
        final EditText log = (EditText) player.findViewById(R.id.editText3);
        await("the stream connecting", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return log.getText().toString().contains("rtmp://live.tutor.example/live/801");
            }
        });

        EditText barrage = (EditText) player.findViewById(R.id.send_edit);
        barrage.setText("老师好");
        // setText does not move focus in Robolectric, so the barrage input is made the activity's
        // current focus before Send is tapped.
        shadowOf(player).setCurrentFocus(barrage);
        // A barrage item crosses the view and is removed: catch it when it is added.
        final StringBuilder shown = new StringBuilder();
        ((ViewGroup) player.findViewById(R.id.barrageview_activity_player))
                .setOnHierarchyChangeListener(new BarrageWatcher(shown));
        player.findViewById(R.id.bt_send).performClick();
        await("the barrage", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact match, not contains, so the wait only succeeds after exactly one
                // barrage line: the sender's name, a full-width colon and the typed text.
                return shown.toString().equals("王老师：老师好\n");
            }
        });
        // After sending, the input must be empty again.
        assertEquals("", barrage.getText().toString());
    }

    @Test
    public void aRecordedLessonPlaysItsReplay() throws Exception {
        // Tab 1 holds the recorded lessons, and the seed has exactly one.
        GridView rooms = grid(1);
        assertEquals(1, rooms.getAdapter().getCount());
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        Intent intent = awaitStarted(app, "the recorded lesson");
        assertEquals(MediaPlayForHlsActivity.class.getName(), intent.getComponent().getClassName());
        MediaPlayForHlsActivity replay = Robolectric.buildActivity(MediaPlayForHlsActivity.class, intent).setup().get();
        VideoView video = (VideoView) replay.findViewById(R.id.videoview_activity);
        // The shadow records the path passed to setVideoPath, and isPlaying being true shows that
        // playback was started as well.
        assertEquals("http://live.tutor.example/replay/803/index.m3u8", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        replay.findViewById(R.id.btn_share_live_player).performClick();
        // The share button starts a chooser, and the real share intent is wrapped inside it under
        // EXTRA_INTENT, so the text is read from that inner intent.
        Intent share = shadowOf(replay).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("初三数学：二次函数复习名师王老师带你解读"));
    }

    /** The room grid of the tab at this position (live, recorded, coming). */
    private GridView grid(int tab) {
        // The fragment index is taken as the tab position: 0 live, 1 recorded, 2 coming.
        Fragment page = live.getSupportFragmentManager().getFragments().get(tab);
        // PullToRefreshGridView wraps the actual GridView, and getRefreshableView returns that
        // inner view, which holds the adapter and the child rows.
        return ((PullToRefreshGridView) page.getView().findViewById(R.id.live_player_fragment_live_player))
                .getRefreshableView();
    }

    /**
     * Collects the text of each barrage item as it is added to the barrage container, one line per
     * item. Removals are ignored because items leave as soon as they cross the view. Every added
     * child is cast to TextView, so any other kind of child makes the test fail with a
     * ClassCastException.
     */
    private static class BarrageWatcher implements ViewGroup.OnHierarchyChangeListener {
        private final StringBuilder shown;

        BarrageWatcher(StringBuilder shown) {
            this.shown = shown;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            shown.append(((TextView) child).getText()).append('\n');
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    }
}
