package com.solteto.teacher.hxchat.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.hxchat.adapter.InviteMessageAdapter;
import com.solteto.teacher.hxchat.db.ChatMessageStore;
import com.solteto.teacher.school.R;

/**
 * Friend requests and group applications kept in the local database, newest first; the rows
 * agree, refuse or ignore (InviteMessageAdapter).
 */
public class NewFriendsMsgActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends_msg);
        setTitle("申请与通知");
        listView = (ListView) findViewById(R.id.list);
        // The database is read once, at creation; later changes show only when the screen is
        // opened again.
        listView.setAdapter(new InviteMessageAdapter(this, 1, new ChatMessageStore(this).getMessagesList()));
    }
}
