/*
 * Handles the next page of papers fetched by a pull-up. It returns early if the fragment is
 * detached. Otherwise an empty envelope toasts that there is no more data, and a non-empty one
 * appends any papers to the fragment's list. Both of those paths, and a network failure, end the
 * pull-to-refresh animation with onRefreshComplete.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class PullUpLoadCallback extends ResponseCallback {

	final PullRefreshListener listener;

	PullUpLoadCallback(PullRefreshListener listener, Context context,
			PullToRefreshAdapterViewBase<?> listView) {
		super(context, listView);
		this.listener = listener;
	}

	@Override
	public void onSuccess(String result) {
		if (listener.fragment.getActivity() == null) {
			return;
		} else {
			JsonSuccessResponse json = JsonUtils.getObject(result,
					JsonSuccessResponse.class);
			// Emptiness is checked on the generic envelope before the body is parsed a second time
			// as a paper list.
			if (json.isEmpty()) {
				LogUtils.showToastForever(listener.fragment.getActivity(),
						"没有更多数据");
				listener.fragment.listView.onRefreshComplete();
			} else {
				JsonPagerList list = JsonUtils.getObject(result,
						JsonPagerList.class);
				List<Paper> cotent = list.getSuccess_response()
						.getPaper_content();

				if (cotent == null || cotent.size() == 0) {
				} else {
					listener.fragment.papers.addAll(cotent);
					listener.fragment.adapter.notifyDataSetChanged();
				}
				listener.fragment.adapter.notifyDataSetChanged();
				// The refresh is ended here even when no papers came back, so the user can pull
				// again.
				listener.fragment.listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		listener.fragment.listView.onRefreshComplete();
	}
}
