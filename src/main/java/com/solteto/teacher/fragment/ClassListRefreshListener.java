/*
 * Pull-to-refresh listener for the class list's ExpandableListView. Both gestures, pulling down
 * and pulling up, show a short toast and then call the fragment's loadNextPage, so each path ends
 * in the same load.
 */
package com.solteto.teacher.fragment;

import android.widget.ExpandableListView;

import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClassListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
    final ClassListFragment fragment;

    ClassListRefreshListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        LogUtils.showToast(fragment.getActivity(), "下拉刷新");
        fragment.loadNextPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        LogUtils.showToast(fragment.getActivity(), "上拉加载更多");
        fragment.loadNextPage();
    }
}
