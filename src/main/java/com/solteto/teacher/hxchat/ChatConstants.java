/*
 * Holds fixed string keys shared across the chat package: contact-list item types, call and
 * account-removed flags, a message-type attribute name and an assistant id. Every value is a
 * literal, not computed.
 */
package com.solteto.teacher.hxchat;

public class ChatConstants {
	/**
	 * 用户item类型
	 */
	public static final String itemNewFriends = "item_new_friends"; //新的朋友
	public static final String itemGroups = "item_groups"; //群组
	public static final String itemChatroom = "item_chatroom"; //聊天室
	public static final String isVoiceCall = "is_voice_call"; //语音通话
	public static final String isVideoCall = "is_video_call"; //视频通话
	public static final String accountRemoved = "account_removed"; //帐号已经删除
	public static final String itemRobots = "item_robots"; //机器人列表

	public static final String msgType = "msgtype";

	public static final String assistantId="support_assistant";
}
