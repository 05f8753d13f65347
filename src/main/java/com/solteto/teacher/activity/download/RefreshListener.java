/*
 * Maps pull gestures to showPage: pulling down resets to page 1 and rebuilds the list, while
 * pulling up advances pageIndex and appends that page.
 */
package com.solteto.teacher.activity.download;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private DownLoadInfoActivity activity;

	RefreshListener(DownLoadInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 刷新数据
		activity.pageIndex = 1;
		activity.showPage(activity.pageIndex, 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多

		activity.pageIndex++;
		// The index is raised before the call, so the first pull-up appends page 2.
		activity.showPage(activity.pageIndex, 2);
	}
}
