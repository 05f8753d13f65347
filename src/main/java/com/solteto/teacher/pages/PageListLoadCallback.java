/*
 * Handles the first page of the paper list. The body is parsed twice. It is first read as a
 * generic success response to test for emptiness, which shows a no-papers message with an image.
 * It is then read as a paper-list response whose papers are appended to the activity's list before
 * the adapter is notified. On failure a load-failed state is shown with PageListRetryListener as
 * the retry handler.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class PageListLoadCallback extends ResponseCallback {
    final PageListActivity activity;

    PageListLoadCallback(PageListActivity activity, Context context,
                         PullToRefreshAdapterViewBase listView) {
        super(context, listView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideNoDataState();

        JsonSuccessResponse object = JsonUtils.getObject(t, JsonSuccessResponse.class);

        if (object.isEmpty()) {
            activity.showNoDataState("您还没有试卷呢，\n请先用电脑组卷，即可免费下载、一键布置作业哦。", R.drawable.shijuan);
        } else {
            activity.hideNoDataState();
            // This second parse of the same text reaches the typed paper list, and runs only after
            // the emptiness check has passed.
            JsonPagerList response = JsonUtils.getObject(t, JsonPagerList.class);
            List<Paper> paper_content = response.getSuccess_response().getPaper_content();
            if (paper_content != null && paper_content.size() != 0) {
                // Papers are appended rather than replaced. The pull-up page index in
                // PageListRefreshListener is computed from this list's size.
                activity.papers.addAll(paper_content);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showLoadFailed(new PageListRetryListener(this));
    }
}
