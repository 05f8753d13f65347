/*
 * Robolectric tests that broadcast intents shaped like JPush deliveries and check how the app
 * responds: the activity it starts and the extras it passes, the push counter, a screen reloading
 * from the ApiServer, and a toast from NewNoteReceiver. logIn starts a HomeSession server, keeps
 * the application and its shadow, and clears the activities already started, so awaitStarted sees
 * only those the push causes. push() builds each broadcast with the JPush action, the app's
 * package as category and the payload JSON in EXTRA_EXTRA.
 */
package com.solteto.teacher.receiver;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.activity.NetActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.activity.SysNewsActivity;
import com.solteto.teacher.zuoyeguanli.ClassRoomStudentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;
import cn.jpush.android.api.JPushInterface;

/** Pushes as JPush delivers them to the app's receivers, and the plain notice receiver. */
@RunWith(RobolectricTestRunner.class)
public class HomePushTest {

    private ApiServer api;
    private Application context;
    private ShadowApplication app;

    @Before
    public void logIn() throws Exception {
        api = HomeSession.start();
        context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        // Activities started during session setup are dropped, so the next started intent belongs
        // to the push.
        app.clearNextStartedActivities();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void aTappedPushWithALinkOpensThePage() throws Exception {
        // The counter is read before the broadcast, and opening the push must raise it by exactly
        // one.
        int pushes = MyApplication.getInstance().getPushNum();
        context.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"url\":\"http://www.tutor.example/notice/12\"}").putExtra(JPushInterface.EXTRA_ALERT, "期末通知"));
        Intent page = awaitStarted(app, "the linked page");
        assertEquals(NetActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.tutor.example/notice/12", page.getStringExtra("url"));
        assertEquals("期末通知", page.getStringExtra("title"));
        assertEquals(pushes + 1, MyApplication.getInstance().getPushNum());
    }

    @Test
    public void aTappedSubmissionPushOpensTheClassStudents() throws Exception {
        context.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"type\":\"submittoteacher\",\"id\":\"3001\"}"));
        Intent students = awaitStarted(app, "the class's students");
        assertEquals(ClassRoomStudentListActivity.class.getName(), students.getComponent().getClassName());
        Bundle data = students.getBundleExtra("data");
        assertEquals("{\"type\":\"submittoteacher\",\"id\":\"3001\"}", data.getString(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void aClassroomPushReloadsTheOpenClassRequests() throws Exception {
        // setup() runs create, start and resume, so the screen makes its first request. The wait
        // confirms that the first request's sender is shown.
        final SysNewsActivity news = Robolectric.buildActivity(SysNewsActivity.class).setup().get();
        await("the first request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(news).contains("赵刚");
            }
        });
        // A student asks to join a class on the server; the server pushes "classroom".
        JSONObject request = new JSONObject();
        request.put("id", "6002");
        request.put("from_uid", "2001");
        request.put("class_id", "3001");
        request.put("request_msg", "我也想加入");
        request.put("respond", "0");
        request.put("respond_time", "");
        request.put("create_time", "2026-12-12 08:00:00");
        // The row is added directly to the server's data, so seeing its message on screen shows
        // that the list was fetched again after the push.
        api.data().getJSONArray("class_join_requests").add(request);
        // This is a received custom message rather than a tapped notification. Its payload has
        // type classroom and read_nums 2.
        context.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"classroom\",\"read_nums\":\"2\"}"));
        await("the new request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(news).contains("我也想加入");
            }
        });
    }

    @Test
    public void theNoticeReceiverToastsANewNotice() throws Exception {
        // An explicit intent to NewNoteReceiver with no action or extras. Idling the main looper
        // runs the pending delivery before the toast is read.
        context.sendBroadcast(new Intent().setComponent(new ComponentName(context, NewNoteReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收到了新的通知", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The payload string goes in EXTRA_EXTRA. Callers add any other extras, such as the alert, to
     * the returned intent.
     */
    private Intent push(String action, String extra) {
        return new Intent(action).addCategory(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }
}
