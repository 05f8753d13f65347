/*
 * Connects the pull-to-refresh gestures of MyLearnPointActivity's statement list to getData.
 */
package com.solteto.teacher.studypoint;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyLearnPointRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyLearnPointActivity activity;

    MyLearnPointRefreshListener(MyLearnPointActivity myLearnPointActivity) {
        activity = myLearnPointActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down resets to page 1 and uses mode 1, which replaces the list; pull-up keeps the
        // current page and uses mode 2, which appends. StatementListCallback moves the page
        // forward after each load that brings data.
        activity.page = 1;
        activity.getData(activity.page, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.getData(activity.page, 2);
    }
}
