/*
 * Pull-to-refresh handler for the fragment's homework list: each direction sets pageNo and then
 * reloads the list. Pulling up derives the next page from the number of jobs already loaded, using
 * integer division. With a short last page, for example 15 jobs and pageSize 10, that gives
 * 15/10+1 = 2, so page 2 is requested again.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.ListView;

import com.solteto.teacher.zuoyeguanli.HomeworkApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ClassRoomJobListFragment fragment;

    JobListRefreshListener(ClassRoomJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Pulling down always restarts from page 1.
        fragment.pageNo = 1;
        fragment.loadHomeWorkList();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Page is derived from the loaded count, e.g. with pageSize 10 and 10 jobs: 10/10+1 = 2;
        // with 20 jobs: 20/10+1 = 3.
        fragment.pageNo = fragment.jobs.size() / HomeworkApi.pageSize + 1;
        fragment.loadHomeWorkList();
    }
}
