/*
 * Handles the response to a pull-down refresh. It replaces the rooms in the fragment's current
 * list with the freshly parsed ones, refreshes the adapter, stops the pull indicator and resets
 * paging.
 */
package com.solteto.teacher.liveplayer;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class ReloadCallback extends ResponseCallback {
    final LivePlayerListFragment fragment;

    ReloadCallback(LivePlayerListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        Log.e("LivePlayerListFragment", "onSuccess: " + t);
        LivePlayBean bean = JsonUtils.getObject(t, LivePlayBean.class);
        // The list inside the current livePlayBean is emptied and refilled; the newly parsed bean
        // itself is not kept.
        fragment.livePlayBean.getResults().getRoomArray().clear();
        fragment.livePlayBean.getResults().getRoomArray().addAll(bean.getResults().getRoomArray());
        fragment.roomAdapter.notifyDataSetChanged();
        fragment.gridView.onRefreshComplete();
        // The empty view is hidden first and shown again only if the refreshed list has no rooms.
        // With rooms present, pageIndex resets to 2, so the next pull-up requests page "2"; an
        // empty result leaves pageIndex as it was.
        fragment.emptyView.setVisibility(View.GONE);
        if (!fragment.livePlayBean.getResults().getRoomArray().isEmpty()) {
            fragment.pageIndex = 2;
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        Log.e("LivePlayerListFragment", "onSuccess: " + error.getExceptionCode() + msg);
        // On failure the old rooms and the empty view's state stay as they were; only the
        // indicator stops.
        fragment.gridView.onRefreshComplete();
    }
}
