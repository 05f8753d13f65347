/*
 * Handles the first load of the room list. It closes the fragment's progress dialog, parses the
 * JSON into the fragment's livePlayBean, builds a new LivingRoomAdapter over its rooms and
 * attaches it to the grid. It then decides between the grid and the empty view. ReloadCallback and
 * LoadMoreCallback later edit the room list held in that same livePlayBean.
 */
package com.solteto.teacher.liveplayer;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class RoomListHttpCallback extends ResponseCallback {
    final LivePlayerListFragment fragment;

    RoomListHttpCallback(LivePlayerListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        Log.e("LivePlayerListFragment", "onSuccess: "+t);
        // The dialog is dismissed only while it is showing and the host activity is not finishing,
        // so a dialog whose window is going away is left alone.
        if (null != fragment.progressDialog && fragment.progressDialog.isShowing() && !fragment
                .getActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.livePlayBean = JsonUtils.getObject(t, LivePlayBean.class);
        // Passing this callback lets the adapter read the fragment's argument1 when binding cells.
        fragment.roomAdapter = new LivingRoomAdapter(this, fragment.context, fragment.livePlayBean.getResults()
                .getRoomArray(), R.layout.items_gv_living_subject);
        fragment.gridView.setAdapter(fragment.roomAdapter);
        fragment.emptyView.setVisibility(View.GONE);
        if (!fragment.livePlayBean.getResults().getRoomArray().isEmpty()) {
            // Page 1 is in hand, so the next pull-up asks for page 2.
            fragment.pageIndex = 2;
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        super.onFailure(error, msg);
        Log.e("LivePlayerListFragment", "onSuccess: " + error.getExceptionCode() + msg);
    }
}
