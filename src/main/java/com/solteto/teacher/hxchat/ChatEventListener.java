/*
 * Turns chat SDK events into app broadcasts, notifications and cached-data refreshes through the
 * shared ChatHelper. New and offline messages broadcast a "message" intent, and reach the notifier
 * only while the helper has no pending tasks. Command messages are decoded from their attributes
 * into a broadcast action, a flag on MyApplication, or a refresh of cached reference data. The
 * helper's broadcastIntent field is reused as scratch state across events, so each branch
 * overwrites it before sending.
 */
package com.solteto.teacher.hxchat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

import java.util.List;

class ChatEventListener implements EMEventListener {

    final ChatHelper helper;
    /**
     * Created and registered on the first command message, then kept, so the same listener never
     * registers a second receiver.
     */
    private BroadcastReceiver commandReceiver;

    ChatEventListener(ChatHelper helper) {
        this.helper = helper;
        commandReceiver = null;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        LogUtils.e("dev", "监听数据" + event.toString());
        // Stays null unless the event carries a single message; offline events carry a list
        // instead.
        EMMessage message = null;
        if (event.getData() instanceof EMMessage) {
            message = (EMMessage) event.getData();
            EMLog.d("HXHelper", "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
        }

        switch (event.getEvent()) {
            case EventNewMessage:
                helper.broadcastIntent = new Intent("message");
                helper.broadcastIntent.putExtra("username", message.getUserName());
                helper.context.sendBroadcast(helper.broadcastIntent);
                // Notifications are raised only when the helper's pending-task list is empty; with
                // any queued task the broadcast still goes out but no notification is shown.
                if (helper.pendingTasks.size() <= 0) {
                    AppInstance.getInstance().getNotifier().onNewMsg(message);
                }
                LogUtils.e("dev", "普通消息");
                break;
            case EventOfflineMessage:
                helper.broadcastIntent = new Intent("message");
                // 离线消息事件的数据是消息列表，没有单条消息
                if (message != null) {
                    helper.broadcastIntent.putExtra("username", message.getUserName());
                }

                helper.context.sendBroadcast(helper.broadcastIntent);
                if (helper.pendingTasks.size() <= 0) {
                    EMLog.d("HXHelper", "received offline messages");
                    // The cast relies on offline events carrying a List of messages rather than
                    // one message.
                    List<EMMessage> offlineMessages = (List<EMMessage>) event.getData();
                    AppInstance.getInstance().getNotifier().onNewMesg(offlineMessages);
                }
                break;
            case EventNewCMDMessage:
                String action = ((CmdMessageBody) message.getBody()).action;
                // Empty-string defaults keep the equals and switch comparisons below from failing
                // when an attribute is absent or the read throws.
                String act = "";
                String version = "";
                String table = "";
                String showType = "";
                // Cleared first so an intent left from an earlier event is never re-sent when this
                // command selects no action.
                helper.broadcastIntent = null;
                try {
                    message.getStringAttribute("content", "");
                    act = message.getStringAttribute("act", "");
                    version = message.getStringAttribute("version", "");
                    table = message.getStringAttribute("table", "");
                    message.getStringAttribute("apiurl", "");
                    showType = message.getStringAttribute("show_type", "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    LogUtils.e("dev", e1.getMessage());
                }
                EMLog.d("HXHelper", String.format("透传消息：action:%s,message:%s", action, message.toString()));
                helper.context.getString(R.string.receive_the_passthrough);
                IntentFilter cmdFilter = new IntentFilter("easemob.demo.cmd.toast");
                if (commandReceiver == null) {
                    commandReceiver = new CmdToastReceiver(this);
                    helper.context.registerReceiver(commandReceiver, cmdFilter);
                }

                // show_type picks the handling: red_news maps act to a broadcast action plus a
                // MyApplication flag, up_news refreshes cached data by table, sys_news does
                // nothing, and any other value leaves only the addFriend check below.
                if (showType.equals("red_news")) {
                    switch (act) {
                        case "order":

                            helper.broadcastIntent = new Intent("order");
                            MyApplication.getInstance();
                            MyApplication.setIsHasNewOrder(helper.context, true);
                            break;
                        case "course":
                            helper.broadcastIntent = new Intent("course");
                            MyApplication.getInstance();
                            MyApplication.setIsHasNewSchedule(helper.context, true);
                            break;
                        case "message":
                            helper.broadcastIntent = new Intent("message");
                            MyApplication.getInstance();
                            MyApplication.setIsHasNewMessage(helper.context, true);
                            break;
                        case "submit_homework":
                            // The homework flag and broadcast are set only when nothing is cached
                            // under the notification setting key; any cached value suppresses
                            // both.
                            if (ACache.get(helper.context).getAsString(helper.context.getString(R.string.isReceiveNotification)) == null) {
                                helper.broadcastIntent = new Intent("submit_homework");
                                MyApplication.getInstance();
                                MyApplication.setIsHasNewHomework(helper.context, true);
                            } else {
                                helper.broadcastIntent = null;
                            }

                            break;
                        case "auth_identity":
                            helper.broadcastIntent = new Intent("auth_identity");
                            MyApplication.getInstance();
                            MyApplication.setIsHasNewCertificates(helper.context, true);
                            break;
                    }
                } else if (showType.equals("sys_news")) {
                    // 系统消息不做处理
                } else if (showType.equals("up_news")) {
                    // Each refresh runs only when isNewInformation accepts the command's version;
                    // a table other than grade_subject or codes is ignored.
                    switch (table) {
                        case "grade_subject":
                            if (helper.isNewInformation(version)) {
                                helper.updateGradeClassInfo();
                                LogUtils.e("dev", "更新课表数据执行");
                            }
                            break;
                        case "codes":
                            if (helper.isNewInformation(version)) {
                                helper.updateTeacherInfo();
                                helper.updateTeacheWay();
                                helper.updateTeacheDegree();
                                LogUtils.e("dev", "更新教师人群");
                            }
                            break;
                    }
                }

                // Checked after the show_type handling, so addFriend replaces any intent chosen
                // above with a "message" broadcast, whatever show_type was.
                if (act.equals("addFriend")) {
                    helper.broadcastIntent = new Intent("message");
                    MyApplication.getInstance();
                    MyApplication.setIsHasNewMessage(helper.context, true);
                }
                // A null intent here means no broadcast was chosen for this command.
                if (helper.broadcastIntent != null) {
                    helper.context.sendBroadcast(helper.broadcastIntent, null);
                }

                break;
            // Acknowledgements only mark the message object; no broadcast or notification follows.
            case EventDeliveryAck:
                message.setDelivered(true);
                break;
            case EventReadAck:
                message.setAcked(true);
                break;
            default:
                break;
        }

    }
}
