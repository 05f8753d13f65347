/*
 * When an invited person is tapped, opens InvitationPersonDetailActivity with that person's bean.
 */
package com.solteto.teacher.myinvitation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class InvitationPersonItemClickListener implements AdapterView.OnItemClickListener {
    final MyInvitationListActivity activity;

    InvitationPersonItemClickListener(MyInvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, InvitationPersonDetailActivity.class);
        // The pull-to-refresh list puts a header at position 0, so one is subtracted to index
        // invitationPersons. The cast throws if the bean is not Serializable.
        intent.putExtra("InvitationPersonBean", (Serializable) activity.invitationPersons.get(position - 1));
        activity.startActivity(intent);
    }

}
