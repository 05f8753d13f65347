/*
 * Receives one page of the learn-point statement for MyLearnPointActivity. It parses the JSON into
 * ApiResultBean and either replaces or extends statementList, depending on the load mode.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.ApiResultBean;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

class StatementListCallback extends ResponseCallback {
    final MyLearnPointActivity activity;
    final int loadMode;

    StatementListCallback(MyLearnPointActivity myLearnPointActivity, Context context, PullToRefreshAdapterViewBase<ListView> pullToRefreshAdapterViewBase, int i) {
        super(context, pullToRefreshAdapterViewBase);
        activity = myLearnPointActivity;
        loadMode = i;
    }

    @Override
    public void onSuccess(String s) {
        if (activity == null) {
            return;
        }
        // The refresh spinner is stopped before parsing, so it stops even if the reply brings no
        // rows.
        activity.lv_classDetailList.onRefreshComplete();
        ApiResultBean apiResultBean = JSON.parseObject(s, ApiResultBean.class);
        Log.e("MyLearnPointActivity", "流水信息: " + s);
        // Mode 1, the pull-down path, clears the list first and moves page from 1 to 2.
        if (loadMode == 1) {
            activity.statementList.clear();
            activity.statementList.addAll(apiResultBean.getResults().getResults());
            activity.adapter.notifyDataSetChanged();
            activity.page = activity.page + 1;
        } else {
            if (loadMode == 2) {
                // For mode 2, an empty page only shows a toast and leaves page unchanged, so the
                // next pull-up asks for the same page again.
                if (apiResultBean.getResults().getResults().size() == 0) {
                    LogUtils.showToastForever(activity, "没有更多数据");
                    return;
                }
                activity.statementList.addAll(apiResultBean.getResults().getResults());
                activity.adapter.notifyDataSetChanged();
                activity.page = activity.page + 1;
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        activity.lv_classDetailList.onRefreshComplete();
        activity.showErrorDialog(i, s);
    }
}
