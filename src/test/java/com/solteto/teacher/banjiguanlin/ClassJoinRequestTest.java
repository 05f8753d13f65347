/*
 * Agrees to a student's join request and follows the result back to the class list. The badge
 * opens the request screen, and the test waits for the request row and clicks agree on it. It
 * checks the server's request and room members, then goes back and expects the class count raised,
 * the badge hidden and the unread map empty.
 */
package com.solteto.teacher.banjiguanlin;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static com.solteto.teacher.banjiguanlin.ClassSession.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.hxchat.activity.SysNewsActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Job A11: a student's request to join a class, agreed from the class list's badge. */
@RunWith(RobolectricTestRunner.class)
public class ClassJoinRequestTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ClassSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void anAgreedRequestPutsTheStudentIntoTheClassAndClearsTheBadge() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        classes.findViewById(R.id.new_student_tv).performClick();
        // awaitScreen returns the intent started for the request screen, which is then built from
        // it.
        Intent intent = awaitScreen(SysNewsActivity.class);
        SysNewsActivity requests = ClassSession.build(SysNewsActivity.class, intent);
        assertEquals("学生申请", ((TextView) requests.findViewById(R.id.title_content_tv)).getText().toString());
        // The request list is a pull-to-refresh wrapper, so rows are read from its inner ListView.
        final ListView list = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                requests.findViewById(R.id.lv_sys_news_activity)).getRefreshableView();
        await("the request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains("赵刚 初二(1)班 老师您好，我是赵刚，想加入初二(1)班");
            }
        });

        // Items that are not JoinRequestBean are stepped over to reach the first request; the wait
        // above has already seen the request row.
        int first = 0;
        while (!(list.getAdapter().getItem(first) instanceof JoinRequestBean)) {
            first++;
        }
        // A fresh row view is built from the adapter with no view to reuse, and its agree button
        // is clicked.
        View row = list.getAdapter().getView(first, null, list);
        row.findViewById(R.id.agree_tv).performClick();
        await("the request agreed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains("已同意");
            }
        });
        JSONObject request = api.data().getJSONArray("class_join_requests").getJSONObject(0);
        assertEquals("1", request.getString("respond"));
        // Student 2003 is now the third member of room 3001, which starts the test with two.
        assertEquals("2003", ClassSession.room(api, "3001").getJSONArray("members").getJSONObject(2).getString("student_id"));

        requests.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key finishes the request screen, and returnTo brings the class list back so it
        // can reload.
        ClassSession.returnTo(classes, intent, requests);
        await("the class with its new student", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count for the class goes from 2人 to 3人.
                return rows(classes.classListView).startsWith("初二(1)班 3人");
            }
        });
        assertEquals(View.GONE, classes.findViewById(R.id.note_red).getVisibility());
        // The static unreadCount map must be emptied as well, or the badge would return.
        assertTrue(ClassRoomActivity.unreadCount.isEmpty());
    }
}
