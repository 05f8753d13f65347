/*
 * Covers friend requests from the messages tab against the HomeSession stub server. The tests send
 * a request through the add-contact screen, receive a student's request through the chat SDK and
 * agree to it, and delete one of the robot row's class requests. Each test opens the messages tab
 * itself, then works through the contacts list of the MessageFragment. Screens reached by taps are
 * built from the started intents, and their results are handed back by hand. The received request
 * is delivered by calling the contact listener the main screen registered with EMContactManager,
 * read by reflection.
 */
package com.solteto.teacher.hxchat.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.fragment.MessageFragment;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Friends from the messages tab: a request sent, a request received and agreed, class requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeFriendsTest {

    private ApiServer api;
    private ShadowApplication app;
    private MainActivity main;

    @Before
    public void openMessagesTab() throws Exception {
        api = HomeSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started while building the main screen.
        app.clearNextStartedActivities();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void aFriendRequestGoesToTheStudentOnce() throws Exception {
        // The account is typed as a phone number, and the stub must resolve it to student 2003.
        sendRequest("13900000003", "我是王老师");
        await("the request sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JSONObject request = last(api.data().getJSONArray("home_friend_requests"));
        assertEquals("2003", request.getString("student"));
        assertEquals("teacher", request.getString("from"));
        assertEquals("我是王老师", request.getString("request_msg"));

        // The same student, typed as chat account s2003, must be refused because a request already
        // exists.
        sendRequest("s2003", "再发一次");
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "你已发过好友申请了".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The refused try adds no entry, so the list still holds 2.
        assertEquals(2, api.data().getJSONArray("home_friend_requests").size());
    }

    /** The listener that the main screen gave the chat SDK, which the chat server's news reaches. */
    private static EMContactListener registeredContactListener() throws Exception {
        // Reads the private contactListener field of EMContactManager; this fails if the SDK names
        // the field differently.
        Field listener = EMContactManager.class.getDeclaredField("contactListener");
        listener.setAccessible(true);
        return (EMContactListener) listener.get(EMContactManager.getInstance());
    }

    @Test
    public void aReceivedRequestIsAgreedAndTheStudentBecomesAFriend() throws Exception {
        // What the chat server tells the app when student s2003 asks to be a friend.
        registeredContactListener().onContactInvited("s2003", "老师好，我是赵刚");
        // The request must show as an unread count of 1 on the requests row.
        openContacts();
        await("the unread request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("1\n申请与通知\n");
            }
        });
        ListView contacts = contacts();
        // Row 0 is the requests row, which opens NewFriendsMsgActivity.
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        Intent intent = awaitStarted(app, "the requests");
        assertEquals(NewFriendsMsgActivity.class.getName(), intent.getComponent().getClassName());

        final NewFriendsMsgActivity requests = Robolectric.buildActivity(NewFriendsMsgActivity.class, intent).setup().get();
        // The request shows its message, the account and three choices.
        assertTrue(texts(requests).contains("老师好，我是赵刚\ns2003\n同意\n拒绝\n忽略\n"));
        // findViewById returns the first agree button, which belongs to the only request.
        requests.findViewById(R.id.user_state_agree).performClick();
        await("the agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once agreed, the row shows the agreed state and the refuse choice is gone.
                return texts(requests).contains("已同意\ns2003\n") && !texts(requests).contains("拒绝");
            }
        });
        JSONObject teacher = api.data().getJSONArray("teachers").getJSONObject(0);
        // The stub must add plain id 2003 to the first teacher's friends and set respond to 1 on
        // the first request.
        assertTrue(teacher.getJSONArray("friends").contains("2003"));
        assertEquals("1", api.data().getJSONArray("home_friend_requests").getJSONObject(0).getString("respond"));
        // The SDK contact list updates asynchronously and must come to hold s2003 with the nick
        // 小刚.
        await("the new friend among the contacts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                User friend = MyApplication.chatManager.getContactList().get("s2003");
                return friend != null && "小刚".equals(friend.getNick());
            }
        });
    }

    @Test
    public void theRobotRowListsClassRequestsAndOneIsDeleted() throws Exception {
        openContacts();
        ListView contacts = contacts();
        // Row 1 is the robot row, which opens SysNewsActivity.
        contacts.performItemClick(contacts.getChildAt(1), 1, 1);
        Intent intent = awaitStarted(app, "the class requests");
        assertEquals(SysNewsActivity.class.getName(), intent.getComponent().getClassName());

        final SysNewsActivity news = Robolectric.buildActivity(SysNewsActivity.class, intent).setup().get();
        await("the class request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(news).contains("赵刚\n初二(1)班\n老师您好，我是赵刚，想加入初二(1)班\n");
            }
        });
        // The list sits inside a PullToRefreshListView; header rows come first, so the first
        // request is at the header count.
        ListView list = ((PullToRefreshListView) news.findViewById(R.id.lv_sys_news_activity)).getRefreshableView();
        int row = list.getHeaderViewsCount();
        // Calls the long-click listener directly on the first request's row, then confirms the
        // deletion prompt.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("the request deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(news).contains("赵刚");
            }
        });
        // The stub's class_join_requests must be empty after that one deletion.
        assertTrue(api.data().getJSONArray("class_join_requests").isEmpty());
    }

    /** The "+" of the messages tab, the account typed in, and the verification text. */
    private void sendRequest(String account, String reason) throws Exception {
        openContacts();
        main.findViewById(R.id.iv_new_contact).performClick();
        Intent intent = awaitStarted(app, "the add-friend screen");
        assertEquals(AddContactActivity.class.getName(), intent.getComponent().getClassName());
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edit_note)).setText(account);
        add.findViewById(R.id.btn_add).performClick();
        Intent ask = awaitStarted(app, "the verification text");
        // AlertDialog here is this package's own activity, since android.app.AlertDialog is not
        // imported; it is built from the started intent.
        AlertDialog dialog = Robolectric.buildActivity(AlertDialog.class, ask).setup().get();
        ((EditText) dialog.findViewById(R.id.edit)).setText(reason);
        dialog.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not deliver the result itself, so the dialog's result code and intent
        // are passed to the add screen.
        shadowOf(add).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    private void openContacts() {
        ((RadioButton) main.findViewById(R.id.activity_main_rb_message)).setChecked(true);
        // Idling the main looper runs the work the tab switch posted, so the contacts list gets
        // filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Index 1 in the fragment manager is taken to be the MessageFragment.
     */
    private ListView contacts() {
        return (ListView) ((MessageFragment) main.getSupportFragmentManager().getFragments().get(1))
                .addressFragment.getView().findViewById(R.id.list);
    }

    private static JSONObject last(JSONArray list) {
        // Returns the newest entry, with new requests expected at the end of the array.
        return list.getJSONObject(list.size() - 1);
    }
}
