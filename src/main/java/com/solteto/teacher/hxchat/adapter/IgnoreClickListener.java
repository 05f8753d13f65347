/*
 * Click handler for a pending invite row's ignore button. It sends the response with action code 3
 * for this message, and passes the clicked view to IgnoreResponseCallback, which finds the row
 * through the view's tag.
 */
package com.solteto.teacher.hxchat.adapter;

import android.view.View;

import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.hxchat.domain.InviteMessage;

class IgnoreClickListener implements View.OnClickListener {
  final InviteMessageAdapter adapter;
    final InviteMessage m;

    IgnoreClickListener(InviteMessageAdapter adapter, InviteMessage m) {
        this.adapter = adapter;
        this.m = m;
    }

    @Override
    public void onClick(View v) {
        FriendApi.responseVerifyFriends(m.getId(), m.getUserCode(), 3, new IgnoreResponseCallback(this, adapter.activity,v));
    }
}
