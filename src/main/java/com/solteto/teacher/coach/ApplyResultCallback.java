/*
 * Forwards a successful server reply to ApplyCoachctivity as the "resultString" extra, starting it
 * for a result with request code 11 from the given activity.
 */
package com.solteto.teacher.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;

final class ApplyResultCallback extends ResponseCallback {
    final Activity activity;

    ApplyResultCallback(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // With a null activity the reply is dropped, since there is no activity to start from.
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyCoachctivity.class);
            intent.putExtra("resultString", s);
            activity.startActivityForResult(intent, 11);
        }
    }
}
