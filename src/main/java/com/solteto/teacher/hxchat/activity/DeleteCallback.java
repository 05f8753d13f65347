/*
 * Once the server confirms the delete, removes the row at the saved index and redraws the list.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

/**
 * Takes the deleted join request out of the list.
 */
class DeleteCallback extends ResponseCallback {

    final SysNewsActivity activity;
    final int position;

    DeleteCallback(SysNewsActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String content) {
        // remove(int) removes by index; a position past the end is skipped and the list is only
        // redrawn.
        if (position < activity.messages.size()) {
            activity.messages.remove(position);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
