package com.solteto.teacher.liveplayer;

import android.os.Bundle;
import android.os.Message;

import cn.nodemedia.LivePlayerDelegate;

/**
 * Receives the player's events (code and text, on the player's thread) and hands them to the
 * screen's PlayerMessageHandler: the code as what, the text as the "msg" string.
 */
class PlayerDelegate implements LivePlayerDelegate {

    final LivePlayerActivity activity;

    PlayerDelegate(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventCallback(int event, String msg) {
        // obtain takes a pooled Message, and sendMessage moves the event onto the handler's
        // thread, off the player's.
        Message message = Message.obtain();
        message.what = event;
        Bundle data = new Bundle();
        // A null text is stored as null under "msg".
        data.putString("msg", msg);
        message.setData(data);
        activity.messageHandler.sendMessage(message);
    }
}
