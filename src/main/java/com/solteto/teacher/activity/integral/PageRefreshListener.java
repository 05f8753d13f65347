/*
 * Maps pull gestures to loadPage: pulling down requests page 1 to replace the list, while pulling
 * up requests the next pageIndex to append.
 */
package com.solteto.teacher.activity.integral;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private IntegralActivity activity;

	PageRefreshListener(IntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// 刷新数据
		activity.pageIndex = 1;
		activity.loadPage(activity.pageIndex, 1);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// 加载更多

		activity.pageIndex++;
		// After the first pull-up this requests page 2, eight records long.
		activity.loadPage(activity.pageIndex, 2);
	}
}
