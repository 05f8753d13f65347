/*
 * Runs after the server confirms a delete and removes the tapped row from the activity's list,
 * reaching the activity through the AreaIdCallback that started the request.
 */
package com.solteto.teacher.activity.map;

import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;

class DeleteAreaCallback extends ResponseCallback {
    final AreaIdCallback parentCallback;

    DeleteAreaCallback(AreaIdCallback areaIdCallback, Context context) {
        super(context);
        parentCallback = areaIdCallback;
    }

    @Override
    public void onSuccess(String data) {
        // remove takes the row's text, so with two identical rows the first one is removed.
        parentCallback.activity.adapter.remove(parentCallback.activity.addresses.get(parentCallback.activity.selectedPosition));
        Log.d("--------------->adapter.list", parentCallback.activity.addresses.toString());
        parentCallback.activity.adapter.notifyDataSetChanged();
        parentCallback.activity.addressListView.refreshDrawableState();
    }
}
