/*
 * Pull-to-refresh handler for the statement list. Pulling down resets page to 1 and loads it with
 * 1 as the second argument. Pulling up increments page first and loads with 2, so after pages 1
 * and 2 a pull up loads page 3.
 */
package com.solteto.teacher.activity.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StatementRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final StatementActivity activity;

    StatementRefreshListener(StatementActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadPage(String.valueOf(activity.page), 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page++;
        activity.loadPage(String.valueOf(activity.page), 2);
    }
}
