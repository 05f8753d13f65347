/*
 * Merges one page of jobs into MyHomeWorkActivity's jobList. Page 1 replaces the list and later
 * pages append to it. The empty layout and the list view swap depending on whether jobList is
 * empty, and then the adapter is told to redraw. A failure ends the refresh and shows a
 * load-failed view whose retry calls resetConfiguration again.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

class JobListCallback extends ResponseCallback {
    final MyHomeWorkActivity activity;

    JobListCallback(MyHomeWorkActivity ctx, Context context,
                    PullToRefreshAdapterViewBase gridView) {
        super(context, gridView);
        activity = ctx;
    }

    @Override
    public void onSuccess(String response) {
        activity.listView.onRefreshComplete();
        activity.hideNoDataState();
        JobJson job = JsonUtils.getObject(response, JobJson.class);
        // pageIndex is set beforehand by JobRefreshListener or ClassroomCheckCallback.
        if (activity.pageIndex == 1) {
            activity.jobList.clear();
        }
        // A null result adds nothing but still runs the checks below.
        if (job.getResults() != null) {
            activity.jobList.addAll(job.getResults());
        }

        if (activity.jobList.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        // Page 1 never shows the toast. With a page size of 10, for example, page 2 returning 4
        // jobs or none shows it.
        if ((job.getResults() == null || job.getResults().size() < HomeworkApi.pageSize)
                && activity.pageIndex != 1) {

            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();

        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.listView.onRefreshComplete();
        activity.showLoadFailed(new RetryClickListener(this));
    }
}
