/*
 * Turns pull gestures on the job list into a page number in MyHomeWorkActivity.pageIndex, then
 * reloads through resetConfiguration.
 */
package com.solteto.teacher.zuoyeguanli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyHomeWorkActivity activity;

    JobRefreshListener(MyHomeWorkActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 makes JobListCallback clear jobList before adding the result.
        activity.pageIndex = 1;
        activity.resetConfiguration();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With pageSize 10 and 10 rows: 10 / 10 + 1 = 2; with 25 rows: 3 pages loaded, so 4.
        activity.pageIndex = (activity.jobList.size() + HomeworkApi.pageSize - 1)
                / HomeworkApi.pageSize + 1;
        activity.resetConfiguration();
    }

}
