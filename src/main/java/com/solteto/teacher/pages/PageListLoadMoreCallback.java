/*
 * Handles one further page of papers requested by pulling up. An empty response shows a "no more
 * data" toast and returns early. Otherwise the papers are appended to the activity's list and the
 * adapter is refreshed. Both success branches and the HttpException failure end the
 * pull-to-refresh animation, so the list leaves its loading state in each of these cases.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class PageListLoadMoreCallback extends ResponseCallback {
    final PageListRefreshListener parent;

    PageListLoadMoreCallback(PageListRefreshListener parent, Context context,
                             PullToRefreshAdapterViewBase listView) {
        super(context, listView);
        this.parent = parent;
    }


    @Override
    public void onSuccess(String t) {
        JsonSuccessResponse object = JsonUtils.getObject(t, JsonSuccessResponse.class);

        if (object.isEmpty()) {
            LogUtils.showToastForever(parent.activity, "没有更多数据");
            // The animation must be ended before returning, because the return skips the closing
            // call further down.
            parent.activity.listView.onRefreshComplete();
            return;
        }

        // The same text is parsed a second time into the typed paper-list model only after the
        // emptiness check has passed.
        JsonPagerList response = JsonUtils.getObject(t, JsonPagerList.class);
        List<Paper> paper_content = response.getSuccess_response().getPaper_content();
        if (paper_content != null && paper_content.size() != 0) {
            parent.activity.papers.addAll(paper_content);
            parent.activity.adapter.notifyDataSetChanged();
        }
        // The adapter is notified even when the page held no papers.
        parent.activity.adapter.notifyDataSetChanged();
        parent.activity.listView.onRefreshComplete();
    }


    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed load-more only stops the animation. It shows no message, and papers are left
        // unchanged.
        parent.activity.listView.onRefreshComplete();
    }
}
