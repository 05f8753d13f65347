/*
 * Pull-to-refresh listener for the class list. Pulling down calls resetConfiguration on
 * HomeWorkClassRoomListActivity, and pulling up does nothing.
 */
package com.solteto.teacher.zuoyeguanli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新作业列表
 */

  class ClassListRefreshListener implements  PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomeWorkClassRoomListActivity activity;

    ClassListRefreshListener(HomeWorkClassRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down is the only gesture handled, and everything it does lies in
        // resetConfiguration.
        activity.resetConfiguration();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }


}
