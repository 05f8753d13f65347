/*
 * Loads more invitations on pull-up and ignores pull-down. The next page number is derived from
 * how many rows are already loaded.
 */
package com.solteto.teacher.myinvitation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyInvitationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyInvitationListActivity activity;

    MyInvitationRefreshListener(MyInvitationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //do nothing
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With PAGE_SIZE 10: 0 rows gives page 1, 10 rows gives 9/10+2 = 2, and 20 rows gives
        // 19/10+2 = 3.
        int page = activity.invitationPersons.size() == 0 ? 1 : (activity.invitationPersons.size() - 1) / MyInvitationListActivity.PAGE_SIZE + 2;
        activity.loadInvitations(page);
    }
}
