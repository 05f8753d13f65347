/*
 * Tests how the main screen reacts to command messages from the chat server. Each test starts a
 * home session, clears the three new-item flags and builds MainActivity. command() builds a CMD
 * message from "admin" with show_type, act, table and version attributes, and receiveMessage()
 * hands it to the chat manager as if it had just arrived. Each test then waits for the visible
 * result: the schedule note and the me-tab dot, a homework notification, or refreshed code lists
 * in the ACache.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.pages.MyHomeWorkActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Commands from the chat server (red dots, notifications, data refreshes) on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeBadgesTest {

    private ApiServer api;
    private Context context;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        api = HomeSession.start();
        context = RuntimeEnvironment.getApplication();
        // The first test expects the me dot hidden before any message, so all three flags are
        // cleared before the screen is built.
        MyApplication.setIsHasNewSchedule(context, false);
        MyApplication.setIsHasNewOrder(context, false);
        MyApplication.setIsHasNewHomework(context, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void aNewCourseShowsTheScheduleNoteAndANewOrderTheMeDot() throws Exception {
        assertEquals(View.GONE, meDot().getVisibility());
        // Both commands are sent before waiting, and the await checks both of their effects in one
        // condition.
        EMChatManager.getInstance().receiveMessage(command("red_news", "course", ""));
        EMChatManager.getInstance().receiveMessage(command("red_news", "order", ""));
        await("the dots", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return meDot().getVisibility() == View.VISIBLE
                        && texts(main).contains("您有新的课程安排");
            }
        });
        assertTrue(MyApplication.isIsHasNewSchedule(context));
        assertTrue(MyApplication.isIsHasNewOrder(context));
    }

    @Test
    public void aSubmittedHomeworkIsNotifiedAndOpensTheHomework() throws Exception {
        EMChatManager.getInstance().receiveMessage(command("red_news", "submit_homework", ""));
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        await("the notification", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shadowOf(manager).getAllNotifications().isEmpty();
            }
        });
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您有学生交作业啦!", notification.tickerText.toString());
        assertEquals("有学生提交了作业，请及时批改。", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MyHomeWorkActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(MyApplication.isIsHasNewHomework(context));
    }

    @Test
    public void newCodeListsAreFetchedWhenTheServerAnnouncesThem() throws Exception {
        final ACache cache = ACache.get(context);
        // Both cache entries are removed first, so their presence afterwards can only come from
        // handling this command.
        cache.remove("teacher_counps");
        cache.remove("information_version");
        // An "up_news" command with table "codes" and version "7". The test expects the teacher
        // groups to be refetched and "7" to be stored under information_version.
        EMChatManager.getInstance().receiveMessage(command("up_news", "", "codes", "7"));
        await("the teacher groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cache.getAsString("teacher_counps") != null;
            }
        });
        assertTrue(cache.getAsString("teacher_counps").contains("在职教师"));
        assertEquals("7", cache.getAsString("information_version"));
    }

    /** The dot on the "me" tab (the me page has its own view with that id). */
    private View meDot() {
        // The search starts from the parent of the tab radio group rather than the whole activity.
        // That way the lookup reaches the dot beside the tabs and not the same-id view inside the
        // me page.
        return ((View) main.findViewById(R.id.activity_main_rg).getParent()).findViewById(R.id.new_note_order);
    }

    private static EMMessage command(String showType, String act, String table) {
        // The short form sends an empty version.
        return command(showType, act, table, "");
    }

    private static EMMessage command(String showType, String act, String table, String version) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        message.setFrom("admin");
        message.addBody(new CmdMessageBody("notice"));
        message.setAttribute("show_type", showType);
        message.setAttribute("act", act);
        message.setAttribute("table", table);
        message.setAttribute("version", version);
        return message;
    }
}
