/*
 * Shows the "cmd_value" extra of command toast broadcasts as a short toast through the helper's
 * context; each ChatEventListener registers one instance on its first command message.
 */
package com.solteto.teacher.hxchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class CmdToastReceiver extends BroadcastReceiver {

    final ChatEventListener listener;

    CmdToastReceiver(ChatEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(listener.helper.context, intent.getStringExtra("cmd_value"), Toast.LENGTH_SHORT).show();
    }
}
