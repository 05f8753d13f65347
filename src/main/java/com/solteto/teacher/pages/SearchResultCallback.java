/*
 * Shows paper search results in PageListActivity. It clears the activity's list up front, then
 * parses the reply first as a generic envelope to detect an empty result, which toasts that no
 * matching paper exists. Otherwise it parses the reply as a paper list whose papers replace the
 * old ones. The adapter is notified on every path.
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

class SearchResultCallback extends ResponseCallback {

	final PageListActivity activity;

	SearchResultCallback(PageListActivity activity, Context context,
			PullToRefreshAdapterViewBase<?> listView) {
		super(context, listView);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// Clearing before parsing means an empty search leaves no stale rows from the previous
		// query.
		activity.papers.clear();
		JsonSuccessResponse json = JsonUtils.getObject(result,
				JsonSuccessResponse.class);
		if (json.isEmpty()) {
			Toast.makeText(activity, "没有您要搜索的试卷", Toast.LENGTH_SHORT).show();
			activity.adapter.notifyDataSetChanged();
		} else {
			JsonPagerList list = JsonUtils.getObject(result,
					JsonPagerList.class);
			List<Paper> cotent = list.getSuccess_response().getPaper_content();
			// A non-empty envelope with no papers still notifies the adapter, since the list
			// was already cleared.
			if (cotent == null || cotent.size() == 0) {
				activity.adapter.notifyDataSetChanged();
				return;
			} else {
				activity.papers.addAll(cotent);
				activity.adapter.notifyDataSetChanged();
			}

		}
	}

}
