/*
 * Turns the server's contact usernames into a map of User objects, with each header set by
 * setUserHearder. It adds four fixed entries: friend requests, group chat, chat rooms and robots.
 * The map goes into the chat helper's memory and the database, and contact-sync listeners are
 * notified. Full profiles are then requested for the real usernames through
 * ContactInfoFetchCallback. A failed sync only notifies listeners with false.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.db.ContactDao;
import com.solteto.teacher.hxchat.domain.User;
import com.solteto.teacher.school.R;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [环信联系人同步回调] <br/>
 */
final class ContactListSyncCallback implements EMValueCallBack<List<String>> {

	@Override
	public void onSuccess(List<String> usernames) {
		Context context = AppInstance.getInstance().getAppContext();

		// Keyed by username, so a duplicate name in the server list leaves a single entry, and a
		// server name equal to a fixed item key is replaced by that fixed entry below.
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			MainActivity.setUserHearder(username, user);
			userlist.put(username, user);
		}
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = context.getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"群聊"
		User groupUser = new User();
		String strGroup = context.getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		// The group, chat room and robot entries get an empty header; server contacts get theirs
		// from setUserHearder above.
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 添加"聊天室"
		User chatRoomUser = new User();
		String strChatRoom = context.getString(R.string.chat_room);
		chatRoomUser.setUsername("item_chatroom");
		chatRoomUser.setNick(strChatRoom);
		chatRoomUser.setHeader("");
		userlist.put("item_chatroom", chatRoomUser);

		// 添加"Robot"
		User robotUser = new User();
		String strRobot = context.getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");
		userlist.put("item_robots", robotUser);

		// 存入内存
		((ChatHelper) AppInstance.getInstance())
				.setContactList(userlist);
		// 存入db
		ContactDao dao = new ContactDao(context);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		AppInstance.getInstance().notifyContactsSyncListener(true);

		// Event delivery needs both contacts and groups synced, and GroupSyncCallback makes the
		// mirror check, so whichever sync finishes second triggers it.
		if (AppInstance.getInstance().isGroupsSyncedWithServer()) {
			AppInstance.getInstance().notifyForRecevingEvents();
		}

		((ChatHelper) AppInstance
				.getInstance()).getUserProfileManager()
				.asyncFetchContactInfosFromServer(usernames,
						new ContactInfoFetchCallback(this));
	}

	@Override
	public void onError(int error, String errorMsg) {
		AppInstance.getInstance().notifyContactsSyncListener(false);
	}
}
