/*
 * Click handler for a pending invite row's agree button. It shows the adapter's shared progress
 * dialog, then sends the accept response (action code 1) for this message's id and user code. An
 * AgreeResponseCallback receives the reply and updates the row.
 */
package com.solteto.teacher.hxchat.adapter;

import android.view.View;

import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.hxchat.domain.InviteMessage;
import com.solteto.teacher.utils.LogUtils;

class AgreeClickListener implements View.OnClickListener {
      final  InviteMessageAdapter adapter;
    final  InviteMessage message;
      final int position;

    AgreeClickListener(InviteMessageAdapter adapter, InviteMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.progressDialog.show();
        LogUtils.e("ykl", message.getId() + "-验证的好友--" + message.getUserCode());
        // The clicked view goes to the callback because its tag holds the row position that
        // getView set.
        FriendApi.responseVerifyFriends(message.getId(),message.getUserCode(), 1, new AgreeResponseCallback(this,adapter.activity,v));
    }
}
