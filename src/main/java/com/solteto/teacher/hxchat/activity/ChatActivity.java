package com.solteto.teacher.hxchat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.adapter.ChatMessageAdapter;
import com.solteto.teacher.hxchat.adapter.ChatVoicePlayer;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Chat with one user (chatType 1, extra "userId"), a group (2) or a chat room (3, both with extra
 * "groupId"): the conversation's messages and a text input. A long press on a message opens
 * ContextMenu (request 3), whose delete result removes that message.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    /**
     * A delete happens only if ContextMenu returns RESULT_CODE_DELETE with the row index under
     * "position".
     */
    public static final int REQUEST_CODE_CONTEXT_MENU = 3;
    public static final int RESULT_CODE_DELETE = 2;

    /** The chat on screen, or null; others finish it when its contact is removed. */
    public static ChatActivity activityInstance;
    /** Id of the voice message playing (set by ChatVoicePlayer). */
    public String playMsgId;

    String toChatUsername;
    int chatType;
    ListView listView;
    EditText inputView;
    ChatMessageAdapter adapter;
    private MessageReceiver messageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // A newer chat screen replaces an older one here.
        activityInstance = this;
        // A missing chatType counts as a one-to-one chat.
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        if (chatType == CHATTYPE_SINGLE) {
            toChatUsername = getIntent().getStringExtra("userId");
        } else {
            // Groups and chat rooms both take their conversation id from "groupId".
            toChatUsername = getIntent().getStringExtra("groupId");
        }
        setTitle(titleOf(toChatUsername, getIntent().getStringExtra("userNick")));
        listView = (ListView) findViewById(R.id.list);
        inputView = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);
        adapter = new ChatMessageAdapter(this, toChatUsername);
        listView.setAdapter(adapter);
        // Opening the chat marks all of its messages read.
        EMChatManager.getInstance().getConversation(toChatUsername).resetUnreadMsgCount();
        listView.setSelection(adapter.getCount() - 1);
        messageReceiver = new MessageReceiver(this);
        // Registered here and unregistered only in onDestroy, so new messages keep refreshing the
        // list while the screen is paused.
        registerReceiver(messageReceiver, new IntentFilter("message"));
    }

    /** Note name, else nick, else the given nick, else the user or group id. */
    private String titleOf(String username, String nick) {
        // Contact names are looked up only for single chats, and only with ChatHelper in use.
        if (chatType == CHATTYPE_SINGLE && AppInstance.getInstance() instanceof ChatHelper) {
            User user = ((ChatHelper) AppInstance.getInstance()).getContactList().get(username);
            if (user != null && !TextUtils.isEmpty(user.getNoteName())) {
                return user.getNoteName();
            }
            if (user != null && !TextUtils.isEmpty(user.getNick())) {
                return user.getNick();
            }
        }
        return TextUtils.isEmpty(nick) ? username : nick;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onClick(View v) {
        String content = inputView.getText().toString();
        // Whitespace-only input is not sent; any other text is sent as typed, spaces included.
        if (content.trim().length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // Single chats keep the message's default chat type.
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.addBody(new TextMessageBody(content));
        message.setTo(toChatUsername);
        // The adapter follows the sending progress until the message is sent or fails.
        EMChatManager.getInstance().sendMessage(message, null);
        // The input is cleared as soon as the send starts, not when it completes.
        inputView.setText("");
        refresh();
    }

    /** Reads the messages again and shows the newest. */
    void refresh() {
        adapter.refresh();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && resultCode == RESULT_CODE_DELETE && data != null) {
            int position = data.getIntExtra("position", -1);
            // A position outside the current list is ignored, for example when the list changed
            // while the menu was open.
            if (position >= 0 && position < adapter.getCount()) {
                deleteMessage(adapter.getItem(position));
            }
        }
    }

    /**
     * Takes one message out of the conversation: the conversation is emptied and the other
     * messages are stored back in their order.
     */
    private void deleteMessage(EMMessage deleted) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        // The messages are read before the conversation is deleted, because the loop below needs
        // them.
        List<EMMessage> messages = conversation.getAllMessages();
        EMChatManager.getInstance().deleteConversation(toChatUsername, conversation.isGroup(), true);
        for (EMMessage message : messages) {
            // Messages are matched by id, so every message with the deleted id is dropped.
            if (!message.getMsgId().equals(deleted.getMsgId())) {
                EMChatManager.getInstance().saveMessage(message);
            }
        }
        adapter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a chat is in front, new messages raise no notification.
        if (AppInstance.getInstance() instanceof ChatHelper) {
            ((ChatHelper) AppInstance.getInstance()).pushActivity(this);
        }
        adapter.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen lets new messages for this chat raise notifications again.
        if (AppInstance.getInstance() instanceof ChatHelper) {
            ((ChatHelper) AppInstance.getInstance()).popActivity(this);
        }
        // Voice playback stops when the chat leaves the front.
        if (ChatVoicePlayer.isPlaying && ChatVoicePlayer.currentPlayer != null) {
            ChatVoicePlayer.currentPlayer.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(messageReceiver);
        // Cleared only if no newer chat screen has taken the slot.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    /**
     * A new message for this chat ("message" broadcast, extra "username") is shown and read.
     */
    static class MessageReceiver extends BroadcastReceiver {
        final ChatActivity activity;

        MessageReceiver(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other chats are ignored. Messages for this chat are marked read even
            // while the screen is paused, since the receiver stays registered until onDestroy.
            if (activity.toChatUsername != null
                    && activity.toChatUsername.equals(intent.getStringExtra("username"))) {
                EMChatManager.getInstance().getConversation(activity.toChatUsername).resetUnreadMsgCount();
                activity.refresh();
            }
        }
    }
}
