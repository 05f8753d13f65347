/*
 * Lists the ids of the chat-room conversations known to EMChatManager and opens ChatActivity in
 * chat-room mode for the tapped one. The adapter shows roomIds itself, so onResume refills that
 * list and notifies the adapter, and onItemClick reads the same list by position.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat rooms the user has talked in; a tap opens the room's chat.
 */
public class PublicChatRoomsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * This is the ArrayAdapter's backing list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<String> roomIds = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_chat_rooms);
        setTitle("聊天室");
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, roomIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on each resume so rooms talked in meanwhile appear, and clearing it
        // first keeps a room from being listed twice.
        roomIds.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                // The conversation's user name is what ChatActivity later receives as the room's
                // groupId.
                roomIds.add(conversation.getUserName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight into roomIds because this plain ListView has no header rows.
        startActivity(new Intent(this, ChatActivity.class).putExtra("chatType", ChatActivity.CHATTYPE_CHATROOM)
                .putExtra("groupId", roomIds.get(position)));
    }
}
