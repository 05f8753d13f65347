/*
 * Handles a pull-up page load started by PaperPullRefreshListener. If the success part is empty,
 * it toasts that there is no more data and ends the refresh. Otherwise it appends the page's
 * papers and redraws the list. Every path, failure included, calls onRefreshComplete so the
 * pull-to-refresh indicator is released.
 */
package com.solteto.teacher.banjiguanlin;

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

class PaperPageLoadCallback extends ResponseCallback {
    final PaperPullRefreshListener parent;

    PaperPageLoadCallback(PaperPullRefreshListener parent, Context ctx,
                          PullToRefreshAdapterViewBase adapterView) {
        super(ctx, adapterView);
        this.parent = parent;
    }

    public void onSuccess(String responseStr) {
        if (JsonUtils.getObject(responseStr, JsonSuccessResponse.class).isEmpty()) {
        	LogUtils.showToastForever(parent.fragment.getActivity(), "没有更多数据");
            this.parent.fragment.paperList.onRefreshComplete();
            return;
        } else {
	        List<Paper> list = JsonUtils.getObject(responseStr, JsonPagerList.class).getSuccess_response().getPaper_content();
	        if (list != null && list.size() != 0) {
	            // Appending grows papers.size(), which sets the next page number in
	            // PaperPullRefreshListener; for example, 20 loaded plus a 20-paper page gives 40,
	            // so page 3 is requested next.
	            this.parent.fragment.papers.addAll(list);
	            this.parent.fragment.paperAdapter.notifyDataSetChanged();
	        }
	        this.parent.fragment.paperAdapter.notifyDataSetChanged();
	        this.parent.fragment.paperList.onRefreshComplete();
        }
    }

    /**
     * A failed page load only ends the refresh; no message is shown and papers is unchanged.
     */
    public void onFailure(HttpException ex, String msg) {
        this.parent.fragment.paperList.onRefreshComplete();
    }
}
