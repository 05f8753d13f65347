/*
 * Pull-to-refresh handler for the job plaza that reloads page 1 on pull-down and, on pull-up,
 * derives the next page from the number of loaded jobs.
 */
package com.solteto.teacher.job;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobPlazaRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    JobPlazaFragment fragment;

    JobPlazaRefreshListener(JobPlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber = 1;
        fragment.loadJobs(fragment.pageNumber);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//page=当前个数/11+2
        // Integer division: with 10 jobs the page is 0+2=2, and with 22 jobs it is 2+2=4.
        fragment.pageNumber = fragment.jobs.size() / 11 + 2;
        fragment.loadJobs(fragment.pageNumber);
    }
}
