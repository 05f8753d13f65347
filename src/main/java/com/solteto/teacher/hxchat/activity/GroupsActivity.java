/*
 * Lists the ids of the groups known to EMGroupManager and opens a group chat for the tapped id.
 * The adapter wraps groupIds itself, so onResume refills that list and notifies the adapter, and a
 * tap reads the same list at the tapped position.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The group chats the user belongs to; a tap opens the group's chat. The screen on top is
 * refreshed through instance.onResume() when groups change.
 */
public class GroupsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static GroupsActivity instance;

    private final List<String> groupIds = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups);
        setTitle("群聊");
        instance = this;
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, groupIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from scratch each time, so groups left or joined since the last
        // visit disappear or appear without duplicates.
        groupIds.clear();
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            groupIds.add(group.getGroupId());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes chat type 2 and the group id, which are the extras ChatActivity reads for a group
        // chat.
        startActivity(new Intent(this, ChatActivity.class).putExtra("chatType", ChatActivity.CHATTYPE_GROUP)
                .putExtra("groupId", groupIds.get(position)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer screen may already have replaced instance, so clearing it only when it is this
        // one keeps the newer reference.
        if (instance == this) {
            instance = null;
        }
    }
}
