/*
 * Handles the server reply to an order rejection. On success it toasts and finishes the activity
 * that owns the reject dialog, which it reaches through the submit listener. On failure it toasts
 * and then runs ResponseCallback's own failure handling.
 */
package com.solteto.teacher.animation;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;

class RejectOrderCallback extends ResponseCallback{
    final RejectSubmitListener submitListener;

    RejectOrderCallback( RejectSubmitListener rejectsubmitlistener, Context ctx) {
        super(ctx);
        this.submitListener= rejectsubmitlistener;
    }

    public void onSuccess(String s) {
        Toast.makeText(submitListener.dialog.activity, "驳回成功", Toast.LENGTH_SHORT).show();
        submitListener.dialog.activity.finish();
    }

    public void onFailure(int i, String s) {
        Toast.makeText(submitListener.dialog.activity, "驳回失败", Toast.LENGTH_SHORT).show();
        // The toast is shown first, then the base class handles the code and message.
        super.onFailure(i, s);
    }
}
