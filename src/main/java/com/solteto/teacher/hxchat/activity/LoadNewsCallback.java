/*
 * Handles the server reply for join requests. It parses the reply into StudentApplyJson, replaces
 * the activity's shared messages list with its results and redraws the adapter. Success and
 * failure both end the pull-to-refresh spinner.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.banjiguanlin.StudentApplyJson;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Fills the list with the pending requests to join the teacher's classes.
 */
class LoadNewsCallback extends ResponseCallback {

    final SysNewsActivity activity;
    final PullToRefreshListView listView;

    LoadNewsCallback(SysNewsActivity activity, Context context, PullToRefreshListView listView) {
        super(context, listView);
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onSuccess(String content) {
        StudentApplyJson json = JsonUtils.getObject(content, StudentApplyJson.class);
        // The list is cleared even when parsing fails, so a bad reply leaves it empty rather than
        // showing stale rows.
        activity.messages.clear();
        if (json != null && json.getResults() != null) {
            activity.messages.addAll(json.getResults());
        }
        // Because of this null check, a reply that arrives while activity.adapter is unset only
        // fills the list.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        listView.onRefreshComplete();
    }

    @Override
    protected void no_success() {
        listView.onRefreshComplete();
    }
}
