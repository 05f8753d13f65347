/*
 * Handles the response of a pull-to-refresh on the homework list. It replaces homeWorks with the
 * returned list, pushes a non-empty result into the adapter, and toasts the outcome. It ends the
 * refresh animation after success and after onFailure(int).
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class MyHomeWorkRefreshCallback extends ResponseCallback {
    final MyHomeWorkActivity activity;

    MyHomeWorkRefreshCallback(MyHomeWorkActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        ItemResponse objectList = JsonUtils.getObject(
                t, ItemResponse.class);
        // homeWorks now points to a new list object, which is why the adapter is handed that list
        // through updateData before it is notified.
        activity.homeWorks = objectList.getSuccess_response().getList();
        if (objectList.getSuccess_response().getList().size() <= 0) {
            LogUtils.showToastForever(activity, "没有更多数据");

        } else {
            LogUtils.showToastForever(activity, "数据加载成功");
            activity.homeWorkAdapter.updateData(activity.homeWorks);
            activity.homeWorkAdapter.notifyDataSetChanged();
        }
        activity.listView.onRefreshComplete();
    }


    @Override
    public void onFailure(int status) {
        super.onFailure(status);
        // super.onFailure runs first, so any base handling happens before the refresh animation
        // stops.
        activity.listView.onRefreshComplete();

    }
}
