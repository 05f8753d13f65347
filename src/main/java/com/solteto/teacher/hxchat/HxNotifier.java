/*
 * Filters incoming messages before notifying: silent messages and conversations the user has
 * disabled are dropped, and the rest get a notification plus vibration and tone. The foreground
 * check only chooses the flag passed to sendNotification.
 */
package com.solteto.teacher.hxchat;

import com.solteto.teacher.applib.model.MessageNotifier;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.List;

class HxNotifier extends MessageNotifier {

    final ChatHelper helper;

    HxNotifier(ChatHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public synchronized void onNewMsg(EMMessage message) {
        if (EMChatManager.getInstance().isSlientMessage(message)) { // 静默消息不提示
            return;
        }
        String chatUsename = null;
        List<String> notNotifyIds = null;
        // 根据chatid判断是否需要显示通知
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            chatUsename = message.getFrom();
            notNotifyIds = ((ChatSettings) helper.settingsHolder).getDisabledIds();
        } else {
            chatUsename = message.getTo();
            notNotifyIds = ((ChatSettings) helper.settingsHolder).getDisabledGroups();
        }
        // A null list means nothing is disabled, so the message notifies.
        if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
            // 判断app是否在后台
            if (!EasyUtils.isAppRunningForeground(context)) {
                EMLog.d("HXHelper", "app is running in backgroud");
                sendNotification(message, false);
            } else {
                sendNotification(message, true);
            }
            viberateAndPlayTone(message);
        }
    }
}
