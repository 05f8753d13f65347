/*
 * Turns pull gestures on JpushListActivity's list into page requests: pull-down restarts from page
 * 1 as a replacing load, and pull-up asks for the next page as an appending load.
 */
package com.solteto.teacher.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JpushRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final JpushListActivity activity;

    JpushRefreshListener(JpushListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.loadJpushList(String.valueOf(activity.pageIndex), 1);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Incremented before the request, so it names the next page: after page 1 a pull-up asks
        // for 2, then 3; a pull-down goes back to 1.
        activity.pageIndex++;
        activity.loadJpushList(String.valueOf(activity.pageIndex), 2);
    }
}
