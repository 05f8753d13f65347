/*
 * Handles later points pages. An empty or null page toasts that there is no more and stops the
 * refresh. Otherwise refreshSize 1 replaces the shown records and 2 appends them, and then the
 * refresh animation ends.
 */
package com.solteto.teacher.activity.integral;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.bean.integral.IntegralRecord;
import com.solteto.teacher.model.json.bean.integral.Integral;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

import java.util.ArrayList;

class PageCallback extends ResponseCallback {
	private IntegralActivity activity;
	private final int refreshSize;

	PageCallback(IntegralActivity activity, Context ctx,
			int refreshSize) {
		super(ctx);
		this.activity = activity;
		this.refreshSize = refreshSize;
	}

	@Override
	public void onSuccess(String resultString) {
		Integral mIntegral = JsonUtils.getObject(
				resultString, Integral.class);
		// Stored on the activity, replacing the records of the previous page.
		activity.pageResults = mIntegral.getResults()
				.getResults();
		if ((activity.pageResults == null)
				|| activity.pageResults.isEmpty()) {
			LogUtils.showToastForever(activity,
					"没有更多");

			// Both calls stop the spinner here, because the return skips the completion call at
			// the end.
			activity.listView.setRefreshing(false);
			activity.listView.onRefreshComplete();
			return;
		}
		// Before the first page has arrived (or after it failed) the list starts here.
		if (activity.adapter == null) {
			activity.integrals = new ArrayList<IntegralRecord>();
			activity.adapter = new IntegralAdapter(activity, activity.integrals);
			activity.listView.setAdapter(activity.adapter);
		}
		// Any other refreshSize leaves the list unchanged but still ends the refresh.
		if (refreshSize == 1) {
			activity.integrals.clear();
			activity.integrals.addAll(activity.pageResults);
			activity.adapter
					.notifyDataSetChanged();
		} else if (refreshSize == 2) {
			activity.integrals.addAll(activity.pageResults);
			activity.adapter.notifyDataSetChanged();
		}
		activity.listView.onRefreshComplete();
	}
}
