/*
 * Handles the reply to saving class settings from ClassSetUpActiviry. Success returns the
 * activity's edited class bean as classRoomBean with RESULT_OK and finishes. Failure runs the base
 * handling and then shows an error dialog.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;

class ClassSetUpSaveCallback extends ResponseCallback {
    final ClassSetUpActiviry activity;

    ClassSetUpSaveCallback(ClassSetUpActiviry activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        Intent intent = new Intent();
        intent.putExtra("classRoomBean", activity. classRoom);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(int error, String msg) {
        super.onFailure(error, msg);
        activity. showErrorDialog(error, msg);
    }
}
