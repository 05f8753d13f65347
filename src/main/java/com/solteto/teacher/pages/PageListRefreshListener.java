/*
 * Handles pulls on the paper list. Pulling down sends no request: it toasts that the local data is
 * current and ends the animation. Pulling up requests the next page of papers, and its response
 * goes to PageListLoadMoreCallback.
 */
package com.solteto.teacher.pages;

import android.widget.ListView;

import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新
 */
class PageListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PageListActivity activity;

    PageListRefreshListener(PageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // New papers arrive only through pulling up. Pulling down just closes the animation and
        // redraws the existing rows.
        LogUtils.showToastForever(activity, "本地已经是最新了");
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Next page index from the count, with 20 per page. For example 40 loaded gives 40/20+1 =
        // 3. Note the +1.
        PaperApi.getPages(activity.papers.size() / 20
                + 1, new PageListLoadMoreCallback(this, activity, activity.listView));
    }
}
