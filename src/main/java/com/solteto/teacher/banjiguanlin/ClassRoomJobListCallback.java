/*
 * Fills the job list of ClassRoomJobListFragment from one page of server results. The fragment's
 * pageNo decides whether the page replaces or extends the list. Both outcomes stop the
 * pull-to-refresh indicator.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.zuoyeguanli.HomeworkApi;
import com.solteto.teacher.zuoyeguanli.JobJson;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

class ClassRoomJobListCallback extends ResponseCallback {
    final ClassRoomJobListFragment fragment;

    ClassRoomJobListCallback(ClassRoomJobListFragment fragment, Context context, PullToRefreshAdapterViewBase refreshableView) {
        super(context, refreshableView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.jobListView.onRefreshComplete();
        JobJson json = JsonUtils.getObject(result, JobJson.class);
        // Page 1 replaces the list, and later pages are appended.
        if (fragment.pageNo == 1) {
            fragment.jobs.clear();
        }
        fragment.jobs.addAll(json.getResults());
        // A short page beyond page 1 means the end was reached. For example, with a pageSize of
        // 10, getting 4 results on page 3 shows the toast. A short first page shows no toast.
        if (json.getResults().size() < HomeworkApi.pageSize && fragment.pageNo != 1) {
            Toast.makeText(fragment.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        fragment.jobAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException t, String strMsg) {
        // A failure only ends the refresh animation, and the existing jobs stay as they are.
        fragment.jobListView.onRefreshComplete();
    }
}
