/*
 * Handles the reply to the give-up request sent by GiveUpDialogListener. Success closes the
 * correcting activity, and failure runs the base handling and then shows an error dialog with the
 * code and message.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class GiveUpCallback extends ResponseCallback {
    final GiveUpDialogListener parent;

    GiveUpCallback(GiveUpDialogListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(final String jsonStr) {
        parent.activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        parent.activity.showErrorDialog(code, msg);
    }
}
