/*
 * Routes the grid's pull gestures. Pulling down delegates to the fragment's reflaseData, while
 * pulling up requests the next page for the current list type and subject, and LoadMoreCallback
 * appends that page.
 */
package com.solteto.teacher.liveplayer;

import android.widget.GridView;

import com.solteto.teacher.api.LiveApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RoomRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final LivePlayerListFragment fragment;

    RoomRefreshListener(LivePlayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.reflaseData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // pageIndex is sent as text; for example, 2 becomes "2".
        LiveApi.getLiveList(fragment.argument1, fragment.subjectId, fragment.pageIndex + "", new
                LoadMoreCallback(this, fragment.getActivity()));
    }
}
