/*
 * Routes the list's pull gestures to OrderFragment: pulling down calls reflaseData and pulling up
 * calls loadMoreData.
 */
package com.solteto.teacher.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final OrderFragment fragment;

	OrderRefreshListener(OrderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			final PullToRefreshBase<ListView> refreshView) {
		// listView and adapter are read when the gesture happens, so later reassignments of those
		// fields are picked up.
		fragment.reflaseData(fragment.listView, fragment.adapter);
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		fragment.loadMoreData(fragment.listView, fragment.adapter);
	}

}
