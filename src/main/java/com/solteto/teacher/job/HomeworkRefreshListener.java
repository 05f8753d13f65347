/*
 * Drives paging of the history list: pulling down reloads page 1 with an empty cursor, and pulling
 * up requests the next page after the last loaded item.
 */
package com.solteto.teacher.job;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeworkRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    HomeworkHistoryFragment fragment;

    HomeworkRefreshListener(HomeworkHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.currentPage = 1;
        fragment.loadCorrectionHistory(fragment.currentPage, "");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String ordersTime = "";
        // The cursor is the last item's orders_time; it stays empty when the list is empty.
        if (fragment.homeworkList.size() > 0) {
            ordersTime = fragment.homeworkList.get(fragment.homeworkList.size() - 1).getOrders_time();
        }
        // currentPage is raised before the request, and HomeworkListCallback clears the list only
        // when the page is 1.
        fragment.currentPage += 1;
        fragment.loadCorrectionHistory(fragment.currentPage, ordersTime);
    }
}
