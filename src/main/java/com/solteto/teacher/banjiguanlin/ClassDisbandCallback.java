/*
 * Handles the server reply to the disband request started by ClassDisbandDialogListener. On
 * success it marks the class closed, returns it to the caller as the classRoomBean extra and
 * finishes. On failure it runs the base handling and then shows an error dialog.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;

class ClassDisbandCallback extends ResponseCallback {
    final ClassDisbandDialogListener owner;

    ClassDisbandCallback(ClassDisbandDialogListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        owner.activity. showToast("解散班级成功");
        // The closed flag is set before the bean goes into the Intent, so the caller receives the
        // closed state.
        owner.activity. classRoom.setIsClose(true);
        Intent intent2 = new Intent();
        intent2.putExtra("classRoomBean", owner.activity. classRoom);
        owner.activity.setResult(Activity.RESULT_OK, intent2);
        owner.activity. finish();
    }

    @Override
    public void onFailure(int error, String msg) {
        super.onFailure(error, msg);
        owner.activity. showErrorDialog(error, msg);
    }
}
