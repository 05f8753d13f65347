/*
 * Drives pull-to-refresh paging for the homework list and shares pageIndex, pageSize and the
 * search text with the activity. Pull-down reloads every row seen so far and hands the response to
 * a RefreshDownCallback. Pull-up fetches the next page and hands it to a RefreshUpCallback.
 */
package com.solteto.teacher.pages;

import android.widget.ListView;

import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeWorkRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyHomeWorkActivity activity;

    HomeWorkRefreshListener(MyHomeWorkActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for page 1 sized pageSize * pageIndex, so one request returns every row loaded so
        // far. For example, pageSize 10 and pageIndex 3 fetch the first 30 items under the current
        // search text.
        HomeWorkApi.homeWorkList(MyApplication.getInstance()
                .getMyInfoDetail().getId(), 1, activity.pageSize * activity.pageIndex
                , StringUtils.nullStrToEmpty(activity.searchEdit.getText().toString()), new RefreshDownCallback(HomeWorkRefreshListener.this,
                activity));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // pageIndex is advanced before the request, so with pageIndex 1 this pull asks for
            // page 2.
            activity.pageIndex++;
            HomeWorkApi.homeWorkList(MyApplication.getInstance()
                    .getMyInfoDetail().getId(), activity.pageIndex, activity.pageSize,
                    StringUtils.nullStrToEmpty(activity.searchEdit.getText().toString())
                    , new RefreshUpCallback(HomeWorkRefreshListener.this, activity));
    }

}
