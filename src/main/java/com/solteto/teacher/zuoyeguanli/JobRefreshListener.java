package com.solteto.teacher.zuoyeguanli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads page 1; pull up computes the next page from how many rows are loaded.
 */
class JobRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyHomeWorkActivity activity;

    JobRefreshListener(MyHomeWorkActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.resetConfiguration();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With pageSize 10 and 10 rows: 10 / 11 + 2 = 2; with 20 rows: 20 / 11 + 2 = 3.
        activity.pageIndex = activity.jobList.size()
                / (HomeworkApi.pageSize + 1) + 2;
        activity.resetConfiguration();
    }

}
