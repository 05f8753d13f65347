/*
 * Completes a pull-up page load by appending the new page to the activity's homeWorks and
 * redrawing. The pull-to-refresh state is then ended whether the request succeeded or failed.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class RefreshUpCallback extends ResponseCallback {
    final HomeWorkRefreshListener refreshListener;

    RefreshUpCallback(HomeWorkRefreshListener refreshListener, Context context) {
        super(context);
        this.refreshListener = refreshListener;
    }

    @Override
    public void onSuccess(String result) {
        ItemResponse itemResponse = JsonUtils.getObject(result, ItemResponse.class);
        // An empty page leaves the list untouched and only shows the no-more-data toast.
        if (itemResponse.getSuccess_response().getList().size() <= 0) {
            LogUtils.showToastForever(refreshListener.activity, "没有更多数据");
        } else {
            LogUtils.showToastForever(refreshListener.activity, "数据加载成功");
            // Appends to the existing list in place instead of replacing it as the pull-down path
            // does, and notifies without calling updateData.
            refreshListener.activity.homeWorks.addAll(itemResponse.getSuccess_response().getList());
            refreshListener.activity.homeWorkAdapter.notifyDataSetChanged();
        }
        refreshListener.activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        // Ends the refreshing state after the base class has handled the error.
        refreshListener.activity.listView.onRefreshComplete();
    }
}
