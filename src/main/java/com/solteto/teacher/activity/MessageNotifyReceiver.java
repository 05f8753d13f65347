/*
 * Handles a message broadcast by lighting the message badge. With no username in the intent, it
 * plays the notifier's vibration and tone. With a username that ChatUserUtils reports as a
 * stranger, it saves the sender locally. It then refreshes the conversation and contacts fragments
 * inside the message fragment, skipping any that do not exist yet.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.utils.ChatUserUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StrangerChatUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * [广播] <br/>
 * 功能详细描述：显示消息图标小红点
 */
class MessageNotifyReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MessageNotifyReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.e("devlog", "系统消息点亮的红点");
		activity.newNoteMessage.setVisibility(View.VISIBLE);
		LogUtils.e("devlog", "收到消息");
		String username =intent.getStringExtra("username");
		// An empty or missing username extra takes the alert path; a message with a named sender
		// triggers no vibration or tone here.
		if (StringUtils.isEmpty(username)) {
			AppInstance.getInstance().getNotifier()
			.viberateAndPlayTone();
		} else {
			// 来自陌生人消息时保存id
			// 判断是否是陌生人逻辑,若为陌生人,进行本地保存
			if (ChatUserUtils.isStranger(username)) {
				StrangerChatUtils.saveStranger(
						activity, username);
			}
		}

		if (activity.messageFragment != null) {
			if (activity.messageFragment.newFragment != null) {
				activity.messageFragment.newFragment.refresh();
			}
			if (activity.messageFragment.addressFragment != null) {
				activity.messageFragment.addressFragment.refresh();
			}
		}
	}
}
