/*
 * Supplies the notifier with the title, icon, ticker text, summary text and the intent opened from
 * a notification. Text comes from the message digest with emoji codes masked and robot senders
 * shown by nickname. The intent depends on whether a call is active and on the chat type.
 */
package com.solteto.teacher.hxchat;

import android.content.Intent;
import android.text.TextUtils;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.applib.model.MessageNotifier;
import com.solteto.teacher.hxchat.activity.ChatActivity;
import com.solteto.teacher.hxchat.activity.VideoCallActivity;
import com.solteto.teacher.hxchat.activity.VoiceCallActivity;
import com.solteto.teacher.hxchat.domain.RobotUser;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.school.R;
import com.easemob.chat.EMMessage;

import java.util.Map;

class HxNotifierProvider implements MessageNotifier.NotifyInfoProvider {

    final ChatHelper helper;

    HxNotifierProvider(ChatHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getTitle(EMMessage message) {
        //修改标题
        return "新消息通知";
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        //设置小图标，这里为默认
        return R.drawable.ic_launcher;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        // 设置状态栏的消息提示，可以根据message的类型做相应提示
        String ticker = ChatFileUtils.getMessageDigest(message, helper.context);
        if (message.getType() == EMMessage.Type.TXT) {
            // Bracketed codes of two or three characters become a placeholder: "hi[ab]" turns into
            // "hi[表情]", while "[a]" and "[abcd]" stay unchanged.
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        Map<String, RobotUser> robotList = ((ChatHelper) AppInstance
                .getInstance()).getRobotList();
        // Robot senders show their nickname when it is set; an empty or null nickname falls back
        // to the sender id, the same as for ordinary messages.
        if (robotList != null
                && robotList.containsKey(message.getFrom())) {
            // 如果是机器人的消息，特殊处理
            String nick = robotList.get(message.getFrom()).getNick();
            if (TextUtils.isEmpty(nick)) {
                return message.getFrom() + ": " + ticker;
            } else {
                return nick + ": " + ticker;
            }
        }
        return message.getFrom() + ": " + ticker;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        // With 2 senders and 5 messages this gives "2个好友，发来了5条消息".
        return fromUsersNum + "个好友，发来了" + messageNum + "条消息";
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        // 设置点击通知栏跳转事件
        Intent intent = new Intent(helper.context, ChatActivity.class);
        // An active video call takes precedence over a voice call; either way the call activity
        // opens with no extras, and only the ChatActivity path receives chat ids.
        if (helper.videoCallActive) {
            intent = new Intent(helper.context, VideoCallActivity.class);
        } else if (helper.voiceCallActive) {
            intent = new Intent(helper.context, VoiceCallActivity.class);
        } else {
            EMMessage.ChatType chatType = message.getChatType();
            if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
                intent.putExtra("userId", message.getFrom());
                intent.putExtra("chatType", 1);
            } else { // 群聊信息
                // message.getTo()为群聊id
                intent.putExtra("groupId", message.getTo());
                // chatType 2 marks group chats, and 3 covers every other non-single type, such as
                // chat rooms.
                if (chatType == EMMessage.ChatType.GroupChat)
                    intent.putExtra("chatType", 2);
                else
                    intent.putExtra("chatType", 3);
            }

        }
        return intent;
    }

}
