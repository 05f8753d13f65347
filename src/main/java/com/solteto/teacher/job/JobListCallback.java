/*
 * Loads the job plaza list into JobPlazaFragment. The response is parsed as JobJson, its results
 * are added to the fragment's shared jobs list, and the fragment's adapter is told to redraw. The
 * base callback also receives the pull-to-refresh view.
 */
package com.solteto.teacher.job;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

class JobListCallback extends ResponseCallback {
    final JobPlazaFragment fragment;
    final int refreshType;

    JobListCallback(JobPlazaFragment fragment, Context context, PullToRefreshAdapterViewBase pullToRefreshAdapterViewBase, int refreshType) {
        super(context, pullToRefreshAdapterViewBase);
        this.fragment = fragment;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.getActivity() != null) {
            LogUtils.e("debug", "作业广场:" + response);
            // Ends the pull-to-refresh spinner before parsing, so it stops even if parsing throws.
            fragment.listView.onRefreshComplete();
            JobJson jobJson = JSON.parseObject(response, JobJson.class);
            // 1 means a fresh load: replace the list
            if (refreshType == 1) {
                fragment.jobs.clear();
            }
            fragment.jobs.addAll(jobJson.getResults());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
