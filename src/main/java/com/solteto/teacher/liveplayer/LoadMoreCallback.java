/*
 * Handles the response to a pull-up page request from RoomRefreshListener. The parsed rooms are
 * appended to the fragment's existing room list, the adapter is notified, the pull indicator is
 * stopped, and pageIndex advances.
 */
package com.solteto.teacher.liveplayer;

import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class LoadMoreCallback extends ResponseCallback {
    final RoomRefreshListener parent;

    LoadMoreCallback(RoomRefreshListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String t) {
        Log.e("LivePlayerListFragment", "onSuccess: " + t);
        LivePlayBean bean = JsonUtils.getObject(t, LivePlayBean.class);
        parent.fragment.livePlayBean.getResults().getRoomArray().addAll(bean.getResults().getRoomArray());
        parent.fragment.roomAdapter.notifyDataSetChanged();
        parent.fragment.gridView.onRefreshComplete();
        // pageIndex advances only after a successful append. For example, after a request for page
        // 2 succeeds it becomes 3, while a failure leaves it at 2, so the same page is asked for
        // again.
        parent.fragment.pageIndex++;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        Log.e("LivePlayerListFragment", "onSuccess: " + error.getExceptionCode() + msg);
        parent.fragment.gridView.onRefreshComplete();
    }
}
