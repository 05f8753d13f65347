/*
 * Writes the reply into the row at the saved position, sets returnResult and then redraws the
 * list.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

/**
 * Marks the join request answered; the class list is then refreshed when the screen closes.
 */
class AcceptCallback extends ResponseCallback {

    final SysNewsActivity activity;
    final String respond;
    final int position;

    AcceptCallback(SysNewsActivity activity, Context context, String respond, int position) {
        super(context);
        this.activity = activity;
        this.respond = respond;
        this.position = position;
    }

    @Override
    public void onSuccess(String content) {
        // If the list has shrunk since the request was sent, the row is left alone, but
        // returnResult is still set and the list is redrawn.
        if (position < activity.messages.size()) {
            activity.messages.get(position).setRespond(respond);
        }
        activity.returnResult = true;
        activity.adapter.notifyDataSetChanged();
    }
}
