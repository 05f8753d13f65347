/*
 * Handles the first load of the teacher's homework list. On success it parses the response into
 * the activity's homeWorks, then shows either the empty layout or the list. On failure it shows a
 * load-failed state whose retry click goes back through the activity.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

class HomeWorkLoadCallback extends ResponseCallback {
    final MyHomeWorkActivity activity;

    HomeWorkLoadCallback(MyHomeWorkActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
       activity.hideNoDataState();
        ItemResponse itemResponse = JsonUtils.getObject(result, ItemResponse.class);
        // An existing list is refilled in place, so any other holder of that same list object sees
        // the new rows; only the first load adopts the parsed list directly.
        if (activity.homeWorks != null) {
            activity.homeWorks.clear();
            activity.homeWorks.addAll(itemResponse.getSuccess_response()
                    .getList());
        } else {
            activity.homeWorks = itemResponse.getSuccess_response().getList();
        }
        // An empty result shows the empty layout and hides the list. Otherwise the list is shown
        // and initViewWithDate runs after homeWorks is already filled.
        if (activity.homeWorks.size() == 0) {
            LogUtils.e("ykl", "initViewWithDate(homeWorkList)为零");
           activity.emptyLayout.setVisibility(View.VISIBLE);
           activity.listView.setVisibility(View.GONE);
        } else {
           activity.emptyLayout.setVisibility(View.GONE);
           activity.listView.setVisibility(View.VISIBLE);
           activity.initViewWithDate();
            LogUtils.e("ykl", "获取老师作业成功" + activity.homeWorks.toString());
        }
    }

    @Override
    public void onFailure(HttpException exception, String result) {
       // The retry listener keeps this callback so that its click can reach the same activity.
       activity.showLoadFailed(new HomeWorkRetryClickListener(HomeWorkLoadCallback.this));
    }
}
