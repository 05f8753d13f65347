/*
 * Opens the invite-code input screen with the user's own code, taken from searchKeyword.
 * MyInvitationListCallBack fills that field, so it is null until a list response arrives.
 */
package com.solteto.teacher.myinvitation;

import android.content.Intent;
import android.view.View;

class InviteCodeClickListener implements View.OnClickListener {
    final MyInvitationListActivity activity;

    InviteCodeClickListener(MyInvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent inviteCodeIntent = new Intent(activity, InPutInvitationCodectivity.class);
        inviteCodeIntent.putExtra("Code", activity.searchKeyword);
        activity.startActivity(inviteCodeIntent);
    }

}
