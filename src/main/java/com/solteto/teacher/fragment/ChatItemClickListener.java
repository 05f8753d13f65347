/*
 * Opens the chat screen for a tapped conversation row, choosing the chat type from the kind of
 * conversation. When the row belongs to the logged-in user, it shows the supplied toast text
 * instead.
 */
package com.solteto.teacher.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.easemob.chat.EMConversation;

class ChatItemClickListener implements AdapterView.OnItemClickListener{

	final NewFragment fragment;
	final String toastMessage;
	
	ChatItemClickListener(NewFragment fragment, String toastMessage){
		this.fragment = fragment;
		this.toastMessage = toastMessage;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		/**
		 * 条目点击：进入聊天页面
		 */
		EMConversation conversation = fragment.conversationAdapter
				.getItem(position);
		String userName = conversation.getUserName();
		// Compares against the current user name held by the application singleton, so a
		// conversation with oneself never opens a chat.
		if (userName.equals(MyApplication.getInstance().getUserName()))
			Toast.makeText(fragment.getActivity(), toastMessage,
					Toast.LENGTH_SHORT).show();
		else {
			// 进入聊天页面
			Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
			// Group and chat-room rows pass the conversation's user name as groupId, with chatType
			// 3 for rooms and 2 for groups. Single chats pass only userId and leave chatType
			// unset.
			if (conversation.isGroup()) {
				if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
					// it's chat room
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", userName);
				} else {
					// it's group chat
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", userName);
				}
			} else {
				// it's single chat
				intent.putExtra("userId", userName);
			}
			fragment.startActivity(intent);
		}
	}

}
