/*
 * Handles the reply to the old-user conversion request. On success it resets the
 * LearnPointActivity configuration.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class OldConvertCallback extends ResponseCallback {
    final OldUserConvertListener outer;

    OldConvertCallback(OldUserConvertListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onSuccess(String s) {
        this.outer.activity.resetConfiguration();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        // After the base handling, only errorNo 4008 shows the activity's error dialog, and only
        // if the activity is not finishing.
        if (!this.outer.activity.isFinishing() && errorNo == 4008) {
            this.outer.activity.showErrorDialog(errorNo, strMsg);
        }
    }
}
