/*
 * Replaces the fragment's paper list with a freshly fetched one. After the detached check it
 * clears the list first, so every outcome leaves only the new results. An empty envelope toasts
 * that no matching paper was found, and a body with no papers leaves the list empty. The adapter
 * is notified in each case so the cleared rows disappear.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import java.util.List;

class RefreshCallback extends ResponseCallback {

	final PageListFragment fragment;

	RefreshCallback(PageListFragment fragment, Context context,
			PullToRefreshAdapterViewBase<?> listView) {
		super(context, listView);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.papers.clear();
		JsonSuccessResponse json = JsonUtils.getObject(result,
				JsonSuccessResponse.class);
		if (json.isEmpty()) {
			Toast.makeText(fragment.getActivity(), "没有您要搜索的试卷", Toast.LENGTH_SHORT)
					.show();
			fragment.adapter.notifyDataSetChanged();
		} else {
			JsonPagerList list = JsonUtils
					.getObject(result, JsonPagerList.class);
			List<Paper> cotent = list.getSuccess_response().getPaper_content();
			if (cotent == null || cotent.size() == 0) {
				fragment.adapter.notifyDataSetChanged();
				return;
			} else {
				fragment.papers.addAll(cotent);
				fragment.adapter.notifyDataSetChanged();
			}

		}
	}

}
