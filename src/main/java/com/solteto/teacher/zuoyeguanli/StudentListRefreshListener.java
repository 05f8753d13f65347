/*
 * Pull-to-refresh listener for the student list. Pulling down calls resetConfiguration on
 * ClassRoomStudentListActivity, and pulling up does nothing.
 */
package com.solteto.teacher.zuoyeguanli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表刷新
 */

 class StudentListRefreshListener implements  PullToRefreshBase.OnRefreshListener2<ListView> {
    final ClassRoomStudentListActivity activity;

    StudentListRefreshListener(ClassRoomStudentListActivity activity) {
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
