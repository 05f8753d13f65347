/*
 * Routes a tap in the contact list by the tapped item's username. Four reserved usernames open
 * fixed screens: new friends, groups, chat rooms and system news. Any other name opens
 * ChatActivity with that username as "userId". Before its screen opens, the new-friends entry also
 * gets its unread count zeroed in the shared contact list and the app-wide new-message flag
 * cleared.
 */
package com.solteto.teacher.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.solteto.teacher.hxchat.activity.GroupsActivity;
import com.solteto.teacher.hxchat.activity.NewFriendsMsgActivity;
import com.solteto.teacher.hxchat.activity.PublicChatRoomsActivity;
import com.solteto.teacher.hxchat.activity.SysNewsActivity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final AddressFragment fragment;

    ContactItemClickListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so positions follow the adapter's current contents,
        // including any search filtering.
        String username = fragment.adapter.getItem(position).getUsername();
        // 申请与通知item
        if ("item_new_friends".equals(username)) {
            ((ChatHelper) AppInstance.getInstance()).getContactList()
                    .get("item_new_friends").setUnreadMsgCount(0);
            // Both indicators are reset before NewFriendsMsgActivity starts: the entry's unread
            // count above, and now the app-wide new-message flag.
            MyApplication.getInstance().setIsHasNewMessage(fragment.getActivity(), false);

            fragment.startActivity(new Intent(fragment.getActivity(), NewFriendsMsgActivity.class));
        } else if ("item_groups".equals(username)) {
            // 群聊item
            // 进入群聊列表页面
            fragment.startActivity(new Intent(fragment.getActivity(), GroupsActivity.class));
        } else if ("item_chatroom".equals(username)) {
            fragment.startActivity(new Intent(fragment.getActivity(), PublicChatRoomsActivity.class));
        } else if ("item_robots".equals(username)) {
            fragment.startActivity(new Intent(fragment.getActivity(), SysNewsActivity.class));
        } else {
            // Ordinary contacts fall through to here, and the username is read from the adapter
            // again for the "userId" extra.
            fragment.startActivity(new Intent(fragment.getActivity(), ChatActivity.class).putExtra(
                    "userId", fragment.adapter.getItem(position).getUsername()));
        }
    }
}
