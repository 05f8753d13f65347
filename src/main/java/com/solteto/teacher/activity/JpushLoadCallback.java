/*
 * Merges one more page of push messages into JpushListActivity's existing list. A pageType of 1
 * replaces the list contents and any other value appends; either way the adapter is notified and
 * the pull-to-refresh view is told the refresh finished. It needs the adapter and pushList set up
 * before, by the initial or refresh load.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.jpush.JpushJson;
import com.solteto.teacher.model.json.jpush.PushMessage;
import com.solteto.teacher.utils.JsonUtils;

import java.util.List;

class JpushLoadCallback extends ResponseCallback {
    final JpushListActivity activity;
    final int pageType;

    JpushLoadCallback(JpushListActivity activity, Context context, int pageType) {
        super(context);
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String response) {
        JpushJson jpushJson = JsonUtils.getObject(response, JpushJson.class);
        List<PushMessage> extralist = jpushJson.getResults().getResults();
        // The toast does not stop the merge: with pageType 1 and zero results the list is cleared,
        // while with pageType 2 and ten shown items it stays at ten.
        if (extralist.size() == 0) {
            Toast.makeText(activity, "已没有更多数据", Toast.LENGTH_LONG).show();
        }
        // JpushRefreshListener passes 1 to loadJpushList on pull-down and 2 on pull-up.
        if (pageType == 1) {
            activity.pushList.clear();
            activity.pushList.addAll(extralist);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.pushList.addAll(extralist);
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.onRefreshComplete();
    }
}
