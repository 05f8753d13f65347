/*
 * Handles the first load of the paper list in PageListFragment. On success it hides the loading
 * views and parses the reply twice: first as a generic envelope to see whether it is empty, then
 * as a paper list whose papers are appended to the fragment's list before the adapter is
 * refreshed. On failure it shows a network-error view whose retry button reloads the list through
 * RetryClickListener.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class PageLoadCallback extends ResponseCallback {

	final PageListFragment fragment;

	PageLoadCallback(PageListFragment fragment, Context context,
			PullToRefreshAdapterViewBase<?> listView) {
		super(context, listView);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		// Once the fragment has no activity its views and context are gone, so every later step is
		// skipped.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.hide();
		fragment.dismissLoading();
		JsonSuccessResponse json = JsonUtils.getObject(result,
				JsonSuccessResponse.class);
		if (!json.isEmpty()) {
			fragment.hide();
			JsonPagerList list = JsonUtils.getObject(result,
					JsonPagerList.class);
			List<Paper> cotent = list.getSuccess_response().getPaper_content();
			if (cotent == null || cotent.size() == 0) {
				return;
			} else {
				fragment.papers.addAll(cotent);
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		fragment.dismissLoading();
		fragment.showNetworkError(new RetryClickListener(this));
	}

}
