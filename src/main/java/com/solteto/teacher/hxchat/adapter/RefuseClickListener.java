/*
 * Click handler for a pending invite row's refuse button. It shows the adapter's shared progress
 * dialog and sends the response with action code 2 for this message. It passes the clicked view so
 * RefuseResponseCallback can find the row by its tag.
 */
package com.solteto.teacher.hxchat.adapter;

import android.view.View;

import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.hxchat.domain.InviteMessage;

class RefuseClickListener implements View.OnClickListener {
    final InviteMessageAdapter adapter;
    final InviteMessage message;
    final int position;

    RefuseClickListener(InviteMessageAdapter adapter, InviteMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.progressDialog.show();
        FriendApi.responseVerifyFriends(message.getId(), message.getUserCode(), 2, new RefuseResponseCallback(this, adapter.activity,v));
    }
}
