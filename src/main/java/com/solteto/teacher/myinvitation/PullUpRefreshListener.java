/*
 * Pulling up on the recharge list of InvitationPersonDetailActivity loads the next page of
 * records; pull-down does nothing. Paging uses the same PAGE_SIZE that InvitationApi sends as
 * size.
 */
package com.solteto.teacher.myinvitation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final InvitationPersonDetailActivity activity;

    PullUpRefreshListener(InvitationPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //不处理
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With PAGE_SIZE 10: an empty list requests page 1, and 1 to 10 records request page 2,
        // because (n-1)/10 is 0.
        int page = activity.recharges.size() == 0 ? 1 : (activity.recharges.size() - 1) / MyInvitationListActivity.PAGE_SIZE + 2;
        activity.loadRecharges(page);
    }

}
