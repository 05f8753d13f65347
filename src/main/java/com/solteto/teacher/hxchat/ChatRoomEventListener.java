/*
 * Turns chat-room membership events into short English toast texts, sent as a broadcast that a
 * ChatRoomToastReceiver displays. Each callback builds its text and calls showToast, which
 * registers the receiver once before broadcasting.
 */
package com.solteto.teacher.hxchat;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.easemob.EMChatRoomChangeListener;

class ChatRoomEventListener implements EMChatRoomChangeListener {

    private static final String CHANGE_TOAST_ACTION = "easemob.demo.chatroom.changeevent.toast";
    final ChatHelper helper;

    private final IntentFilter changeToastFilter;
    /**
     * Guards registration so one receiver is added on the first event only; later events reuse it.
     */
    private boolean receiverRegistered;

    ChatRoomEventListener(ChatHelper helper) {
        this.helper = helper;
        changeToastFilter = new IntentFilter(CHANGE_TOAST_ACTION);
        receiverRegistered = false;
    }

    /**
     * Sends the text under the "value" extra, the key ChatRoomToastReceiver reads; the receiver is
     * registered before sending so that even the first event's broadcast has a listener.
     */
    private void showToast(final String message) {
        if (!receiverRegistered) {
            helper.context.registerReceiver(new ChatRoomToastReceiver(this), changeToastFilter);
            receiverRegistered = true;
        }

        Intent broadcast = new Intent(CHANGE_TOAST_ACTION);
        broadcast.putExtra("value", message);
        helper.context.sendBroadcast(broadcast, null);
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        showToast(" room : " + roomId + " with room name : " + roomName + " was destroyed");
        Log.i("info", "onChatRoomDestroyed=" + roomName);
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        showToast("member : " + participant + " join the room : " + roomId);
        Log.i("info", "onmemberjoined=" + participant);
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        showToast("member : " + participant + " leave the room : " + roomId + " room name : " + roomName);
        Log.i("info", "onMemberExited=" + participant);
    }

    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
        showToast("member : " + participant + " was kicked from the room : " + roomId + " room name : " + roomName);
        Log.i("info", "onMemberKicked=" + participant);
    }

}
