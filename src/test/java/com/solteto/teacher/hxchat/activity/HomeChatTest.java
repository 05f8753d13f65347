/*
 * Exercises ChatActivity and the chat SDK against the stub server from HomeSession.start. It
 * covers a typed message sent to s2001 with that student's reply, and a message arriving while the
 * app is in the background, which must raise a notification that opens its chat. The main screen
 * is built in setup and kept as a controller, so the second test can pause and stop it. Incoming
 * messages are injected through EMChatManager.receiveMessage, built by textFrom.
 */
package com.solteto.teacher.hxchat.activity;

import static com.solteto.teacher.AppTestSupport.await;
import static com.solteto.teacher.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solteto.teacher.HomeSession;
import com.solteto.teacher.activity.MainActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Chatting with a student: a sent message and the reply, a message while no chat is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeChatTest {

    private ApiServer api;
    /**
     * Kept as a controller rather than the activity, so its lifecycle can be driven later.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        api = HomeSession.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void aSentMessageIsDeliveredAndTheStudentsReplyShows() throws Exception {
        // As the contact row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "s2001");
        // Built from the same intent a contact row starts, with the account in the userId extra.
        final ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The title shows the nick 小明 for account s2001, not the account itself.
        assertEquals("小明", title(chat));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天记得交作业");
        chat.findViewById(R.id.btn_send).performClick();
        // The conversation is keyed by the chat account, and its last message is the one just
        // sent.
        final EMConversation conversation = EMChatManager.getInstance().getConversation("s2001");
        await("the message sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Sending finishes asynchronously; the wait ends once the SDK marks the message
                // SUCCESS.
                return conversation.getLastMessage().status == EMMessage.Status.SUCCESS;
            }
        });
        // The input box must be emptied after sending.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        EMChatManager.getInstance().receiveMessage(textFrom("s2001", "好的老师"));
        await("the reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(chat).contains("明天记得交作业") && texts(chat).contains("好的老师");
            }
        });
        // With the chat open, the received reply counts as read, so no unread messages remain.
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void aMessageWhileNoChatIsOpenIsNotifiedAndOpensItsChat() throws Exception {
        // The teacher has left the app: the main screen was shown, then went to the background.
        main.pause().stop();
        // Makes the app look backgrounded by reporting its only running process as
        // IMPORTANCE_CACHED.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        EMChatManager.getInstance().receiveMessage(textFrom("s2002", "老师，这道题怎么做？"));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await("the notification", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shadowOf(manager).getAllNotifications().isEmpty();
            }
        });
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker names the sender by the account s2002, not by nick, followed by the text.
        assertEquals("s2002: 老师，这道题怎么做？", notification.tickerText.toString());
        // The notification's pending intent must target ChatActivity for the sender's account.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s2002", open.getStringExtra("userId"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Opening that chat shows the nick 小红 and the waiting message, and marks the conversation
        // read.
        assertEquals("小红", title(chat));
        assertEquals(true, texts(chat).contains("老师，这道题怎么做？"));
        assertEquals(0, EMChatManager.getInstance().getConversation("s2002").getUnreadMsgCount());
    }

    private static String title(ChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.title_content_tv)).getText().toString();
    }

    /**
     * Builds an incoming text message from the given chat account.
     */
    private static EMMessage textFrom(String student, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(student);
        message.addBody(new TextMessageBody(text));
        return message;
    }
}
