/*
 * Completes a pull-down refresh. The parsed list replaces the activity's homeWorks, the adapter is
 * handed that list and redrawn, and the pull-to-refresh indicator is ended whether the request
 * succeeds or fails.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class RefreshDownCallback extends ResponseCallback {
    final HomeWorkRefreshListener refreshListener;

    RefreshDownCallback(HomeWorkRefreshListener refreshListener, Context context) {
        super(context);
        this.refreshListener = refreshListener;
    }

    @Override
    public void onSuccess(String result) {
        ItemResponse itemResponse = JsonUtils.getObject(result, ItemResponse.class);
        // Replaces the activity's list reference; the adapter is pointed at the new list in
        // both branches.
        refreshListener.activity.homeWorks = itemResponse.getSuccess_response().getList();
        // The two branches differ only in the toast; an empty result still replaces the list, so
        // the screen then shows no rows.
        if (itemResponse.getSuccess_response().getList().size() <= 0) {
            LogUtils.showToastForever(refreshListener.activity, "没有更多数据");
            refreshListener.activity.homeWorkAdapter.updateData(refreshListener.activity.homeWorks);
            refreshListener.activity.homeWorkAdapter.notifyDataSetChanged();
        } else {
            LogUtils.showToastForever(refreshListener.activity, "数据加载成功");
            refreshListener.activity.homeWorkAdapter.updateData(refreshListener.activity.homeWorks);
            refreshListener.activity.homeWorkAdapter.notifyDataSetChanged();
        }
        // onRefreshComplete ends the refreshing state of the pull-to-refresh view, and here it
        // runs only after the adapter has been updated.
        refreshListener.activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        // Runs after the base class has handled the error, so the refreshing state still ends when
        // the request fails.
        refreshListener.activity.listView.onRefreshComplete();
    }
}
