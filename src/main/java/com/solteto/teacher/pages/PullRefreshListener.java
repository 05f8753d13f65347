/*
 * Pull-to-refresh handler for the paper list. Pulling down only reports that the data is current
 * and ends the refresh. Pulling up requests the next page, which PullUpLoadCallback handles.
 */
package com.solteto.teacher.pages;

import android.widget.ListView;

import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final PageListFragment fragment;

	PullRefreshListener(PageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		LogUtils.showToastForever(fragment.getActivity(), "本地已经是最新了");
		fragment.listView.onRefreshComplete();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pages hold 20 papers each; request the one after the last loaded
		int page = fragment.papers.size() / 20 + 1;
		// For example, 40 loaded papers give 40 / 20 + 1 = 3, so page 3 is requested.
		PaperApi.getPages(page, new PullUpLoadCallback(this, fragment.getActivity(),
				fragment.listView));
	}
}
