/*
 * Shows the "value" extra of chat-room change broadcasts as a short toast, using the helper's
 * context reached through the listener rather than the context passed to onReceive.
 */
package com.solteto.teacher.hxchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ChatRoomToastReceiver extends BroadcastReceiver {

    final ChatRoomEventListener listener;

    ChatRoomToastReceiver(ChatRoomEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(listener.helper.context, intent.getStringExtra("value"), Toast.LENGTH_SHORT).show();
    }
}
