/*
 * Opens AccountDetailActivity for the bill the activity currently holds, passing it under the
 * "BillBean" extra.
 */
package com.solteto.teacher.myinvitation;

import android.content.Intent;
import android.view.View;

class BillDetailClickListener implements View.OnClickListener {
    final MyInvitationListActivity activity;

    BillDetailClickListener(MyInvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        // MyInvitationListCallBack assigns activity.bill only from a first-page response that
        // contains a bill.
        intent.putExtra("BillBean", activity.bill);
        activity.startActivity(intent);
    }
}
