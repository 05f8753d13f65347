/*
 * Handles the response to a push read request; its success handler does nothing, so any failure
 * handling is what ResponseCallback provides.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class PushReadCallback extends ResponseCallback {
    final JpushListActivity activity;

    PushReadCallback(JpushListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

    }
}
