/*
 * Long-press handler for a chat message row. It opens the ContextMenu activity for result with
 * request code 3, passing the row position and the VOICE type ordinal. It returns true, so the
 * long press is consumed and no click follows.
 */
package com.solteto.teacher.hxchat.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.hxchat.activity.ContextMenu;
import com.easemob.chat.EMMessage;

class MessageLongClickListener implements View.OnLongClickListener {
	   final ChatMessageAdapter adapter;
		final int position;

MessageLongClickListener(ChatMessageAdapter adapter,int position) {
	this.adapter = adapter;
this.position=position;
}

  @Override
  public boolean onLongClick(View v) {
    adapter.activity.startActivityForResult(
        (new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position).putExtra("type",
            EMMessage.Type.VOICE.ordinal()), 3);
    return true;
  }
}
