/*
 * After the server confirms a delete, removes the row at the fragment's stored position from the
 * shown list and redraws the list.
 */
package com.solteto.teacher.fragment.teachArea;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class DeleteAreaDoneCallback extends ResponseCallback{
    final DeleteAreaCallback deleteCallback;
	DeleteAreaDoneCallback(DeleteAreaCallback deleteAreaCallback, Context context) {
		super(context);
        deleteCallback = deleteAreaCallback;
	}

	@Override
	public void onSuccess(String result) {
		// remove(int) drops the entry by index, matching the filtered list the position came from.
		deleteCallback.fragment.areas.remove(deleteCallback.fragment.position);
        deleteCallback.fragment.adapter.notifyDataSetChanged();
        deleteCallback.fragment.listView.refreshDrawableState();
	}
}
