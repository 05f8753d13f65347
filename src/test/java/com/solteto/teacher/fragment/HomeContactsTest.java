/*
 * Drives the messages tab of MainActivity under Robolectric against the stub API server from
 * HomeSession.start: the contacts list, a chat opened from a row, a note name, a deletion and an
 * incoming message. Setup selects the messages tab, waits for the contacts text, and keeps the
 * contacts ListView of the second fragment's address fragment. Each test then clicks rows by
 * adapter position and waits for the screen, the stub server's data or the chat SDK to change.
 * Rows come from getChildAt at the same index as their adapter position, so this holds only while
 * the list starts at its first row.
 */
package com.solteto.teacher.fragment;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.awaitStarted;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.hxchat.activity.ChatActivity;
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

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** The messages tab: the friends, a chat with one, a note name, a deletion, the conversations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeContactsTest {

    /**
     * Stub server started for each test and stopped in stopApi; its data() is read to check what
     * the app sent.
     */
    private ApiServer api;
    private ShadowApplication app;
    private MainActivity main;
    /**
     * Contacts list of the address fragment: row 0 is the requests row, row 1 the robot row, and
     * friends follow.
     */
    private ListView contacts;

    @Before
    public void openContacts() throws Exception {
        // The stub server starts before the activity is built, so the main screen's first loads
        // reach it.
        api = HomeSession.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.activity_main_rb_message)).setChecked(true);
        // The tab fills its list asynchronously, so await polls until the first fixed row's label
        // is shown.
        await("the contacts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("申请与通知\n");
            }
        });
        // Index 1 in the fragment manager is taken to be the MessageFragment; the cast fails if
        // the fragment order changes.
        contacts = (ListView) ((MessageFragment) main.getSupportFragmentManager().getFragments().get(1))
                .addressFragment.getView().findViewById(R.id.list);
        // Drops intents started during setup, so awaitStarted in a test sees only what that test
        // starts.
        app.clearNextStartedActivities();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theFriendsAreListedAndATapOpensTheirChat() throws Exception {
        assertTrue(texts(main), texts(main).contains("申请与通知\n机器人\n小明\nX\n小红\n"));
        // Position 2 skips the two fixed rows, so it is the first friend, expected to be account
        // s2001 with the nick 小明.
        contacts.performItemClick(contacts.getChildAt(2), 2, 2);
        Intent chat = awaitStarted(app, "the chat");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s2001", chat.getStringExtra("userId"));
        // The started intent is built into a real ChatActivity to check the title it derives from
        // the userId extra.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("小明", ((TextView) screen.findViewById(R.id.title_content_tv)).getText().toString());
    }

    @Test
    public void aNoteNameIsSavedAndShownInsteadOfTheNick() throws Exception {
        // Row 3 is the second friend, account s2002 shown as 小红; this menu entry starts a separate
        // screen for the text.
        contextMenu(3, "修改备注名");
        Intent ask = awaitStarted(app, "the note name dialog");
        HomeSession.answer(main, ask, "红红");

        await("the note name", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After saving, 红红 is listed ahead of 小明, where 小红 came after it, so the list
                // follows the shown note name.
                return texts(main).contains("机器人\n红红\nH\n小明\nX\n");
            }
        });
        // The stub keeps note names per teacher phone number, then per student id 2002, without
        // the s prefix of the chat account.
        assertEquals("红红", api.data().getJSONObject("home_note_names").getJSONObject("13800138000").getString("2002"));
    }

    @Test
    public void aDeletedFriendLeavesTheListTheServerAndTheChat() throws Exception {
        contextMenu(2, "删除联系人");
        // Deleting asks for confirmation first; the latest AlertDialog is that prompt.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除好友吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await("the friend gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(main).contains("小明");
            }
        });
        // The deletion must reach both the stub server, which keeps plain student ids, and the
        // chat SDK contacts, which use s-prefixed accounts.
        JSONObject teacher = api.data().getJSONArray("teachers").getJSONObject(0);
        assertFalse(teacher.getJSONArray("friends").contains("2001"));
        assertFalse(EMContactManager.getInstance().getContactUserNames().contains("s2001"));
        // The other friend stays, so exactly one row was removed.
        assertTrue(texts(main).contains("小红\n"));
    }

    @Test
    public void aReceivedMessageIsListedUnreadAndOpensItsChat() throws Exception {
        // Builds an incoming text as if the chat SDK had received it from s2002, the friend shown
        // as 小红.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("s2002");
        message.addBody(new TextMessageBody("老师在吗"));
        EMChatManager.getInstance().receiveMessage(message);
        // The unread dot is a sibling of the tab RadioGroup, reached through its parent.
        final View dot = ((View) main.findViewById(R.id.activity_main_rg).getParent()).findViewById(R.id.new_note_message);
        await("the message dot", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dot.getVisibility() == View.VISIBLE;
            }
        });

        ((RadioButton) main.findViewById(R.id.fragment_message_rb_left)).setChecked(true);
        // On the conversations side, the row must show the unread count 1 before the sender's
        // nick, and the message text.
        await("the conversation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("1\n小红\n") && texts(main).contains("老师在吗\n");
            }
        });
        ListView conversations = (ListView) ((MessageFragment) main.getSupportFragmentManager().getFragments().get(1))
                .newFragment.getView().findViewById(R.id.list);
        // Position 0 is the only conversation, so tapping it must open the chat with s2002.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent chat = awaitStarted(app, "the chat");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s2002", chat.getStringExtra("userId"));
    }

    /** Long-presses a contact and picks an entry of its menu. */
    private void contextMenu(int position, String entry) {
        // The long-press must raise an AlertDialog whose list holds the menu entries; an entry is
        // matched by its item's toString.
        contacts.getChildAt(position).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView entries = menu.getListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entry.equals(entries.getAdapter().getItem(i).toString())) {
                // Clicks the first matching entry and stops.
                entries.performItemClick(entries.getChildAt(i), i, i);
                return;
            }
        }
        // Reached only when no entry matches, failing the test with the missing text.
        throw new AssertionError("no menu entry " + entry);
    }
}
