/*
 * Handles the response of the initial homework-list request. On success it parses the JSON and
 * refills the activity's homeWorks with the returned list. It then shows either the empty layout
 * or the list, and either refreshes the existing adapter or creates and attaches one. On failure
 * it shows a load-failed state whose retry click goes through MyHomeWorkRetryListener. Both paths
 * dismiss the progress dialog.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

class MyHomeWorkLoadCallback extends ResponseCallback {
    final MyHomeWorkActivity activity;

    MyHomeWorkLoadCallback(MyHomeWorkActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideNoDataState();
        ItemResponse objectList = JsonUtils.getObject(
                t, ItemResponse.class);
        LogUtils.e("ykl", "搜索到的数据：" + t);
        // An existing list is cleared and refilled in place rather than replaced, so an adapter
        // holding that same list object sees the new rows after notifyDataSetChanged.
        if (activity.homeWorks != null) {
            if (activity.homeWorks != null && activity.homeWorks.size() > 0) {
                activity.homeWorks.clear();
            }
            activity.homeWorks.addAll(objectList.getSuccess_response().getList());
        } else {
            activity.homeWorks = objectList.getSuccess_response().getList();
        }
        if (activity.homeWorks.size() == 0) {
            LogUtils.e("ykl", "initViewWithDate(homeWorkList)为零");
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            if (activity.homeWorkAdapter != null) {
                activity.homeWorkAdapter.notifyDataSetChanged();
            } else {
                // The adapter is built only on the first non-empty result. It receives this
                // callback so that it can reach the activity's list.
                activity.homeWorkAdapter = new MyHomeWorkAdapter(this, activity, activity.homeWorks,
                        R.layout.items_my_home_work_activity);
                LogUtils.e("ykl", "布局成功");
                activity.listView.setAdapter(activity.homeWorkAdapter);
            }
            LogUtils.e("ykl", "获取老师作业成功" + activity.homeWorks.toString());

        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException error, String strMsg) {
        activity.progressDialog.dismiss();
        activity.showLoadFailed(new MyHomeWorkRetryListener(this));
    }
}
