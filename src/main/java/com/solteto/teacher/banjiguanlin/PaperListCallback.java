/*
 * Handles the first load of papers for ArrangePaperJobFragment, and both outcomes dismiss the
 * loading indicator. On failure it shows the network-error view with a RetryClickListener that
 * calls loadPapers again. On success it appends the parsed paper_content to papers and redraws the
 * adapter.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPagerList;
import com.solteto.teacher.model.json.JsonSuccessResponse;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.utils.JsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class PaperListCallback extends ResponseCallback {
    final ArrangePaperJobFragment fragment;

    PaperListCallback(ArrangePaperJobFragment arrangePaperJobFragment, Context ctx, PullToRefreshAdapterViewBase adapterView) {
        super(ctx, adapterView);
        this.fragment = arrangePaperJobFragment;
    }

    public void onFailure(HttpException ex, String msg) {
        fragment.dismissLoading();
        fragment.showNetworkError(new RetryClickListener(this));
    }

    public void onSuccess(String responseStr) {
        fragment.hide();
        fragment.dismissLoading();
        // The reply is parsed twice: first as JsonSuccessResponse to test whether the success part
        // is empty, then as JsonPagerList to read the papers. An empty success part, or a null or
        // empty list, leaves papers untouched.
        if (!JsonUtils.getObject(responseStr, JsonSuccessResponse.class).isEmpty()) {
            fragment.hide();
            List<Paper> list = JsonUtils.getObject(responseStr, JsonPagerList.class).getSuccess_response().getPaper_content();
            if ((list == null) || (list.size() == 0))
                return;
            this.fragment.papers.addAll(list);
            this.fragment.paperAdapter.notifyDataSetChanged();
        }
    }
}
