/*
 * Pull handler for the paper list. Pulling down makes no request: it only toasts that the local
 * data is current, ends the refresh and redraws. Pulling up requests the next page through
 * PaperApi, and PaperPageLoadCallback appends the results.
 */
package com.solteto.teacher.banjiguanlin;

import android.widget.ListView;

import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PaperPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ArrangePaperJobFragment fragment;

    PaperPullRefreshListener(ArrangePaperJobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onRefreshComplete is still called even though nothing is loaded, so the list leaves its
     * refreshing state.
     */
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        
    	LogUtils.showToastForever(this.fragment.getActivity(),"本地已经是最新了"); 
        this.fragment.paperList.onRefreshComplete();
        this.fragment.paperAdapter.notifyDataSetChanged();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page number comes from the loaded count in pages of 20: 0 papers requests page 1,
        // and 20 papers requests page 2.
        PaperApi.getPages(1 + this.fragment.papers.size() / 20, new PaperPageLoadCallback(this, this.fragment.getActivity(), this.fragment.paperList));
    }
}
