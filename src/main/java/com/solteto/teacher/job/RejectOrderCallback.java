/*
 * Reports the outcome of the reject request sent by RejectSubmitListener. On success it shows a
 * toast, sets RESULT_OK with an empty intent for the caller, and finishes the activity. On failure
 * it shows a toast and defers to the base callback, leaving the screen open.
 */
package com.solteto.teacher.job;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;

class RejectOrderCallback extends ResponseCallback {
    final RejectSubmitListener submitter;
    RejectOrderCallback(RejectSubmitListener submitListener,Context context) {
        super(context);
        submitter=submitListener;
    }
    @Override
    public void onSuccess(String response) {
        Toast.makeText(submitter.activity,"驳回成功",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        submitter.activity.setResult(Activity.RESULT_OK,intent);
        submitter.activity.finish();
    }

    @Override
    public void onFailure(int errorNo, String failMsg) {
        Toast.makeText(submitter.activity,"驳回失败",Toast.LENGTH_SHORT).show();
        super.onFailure(errorNo, failMsg);
    }
}
