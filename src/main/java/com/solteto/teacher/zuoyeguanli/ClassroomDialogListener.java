/*
 * Confirm handler for the no-classroom dialog: confirming opens ClassRoomActivity from the
 * activity held by the ClassroomCheckCallback, and cancelling does nothing.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;

import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.commom.ConfirmCallback;

class ClassroomDialogListener implements ConfirmCallback {
    /**
     * Used only to reach callback.activity.
     */
    final ClassroomCheckCallback callback;

    ClassroomDialogListener(ClassroomCheckCallback classroomCheckCallback) {
        callback = classroomCheckCallback;
    }

    @Override
    public void onOk() {
        Intent intent = new Intent(callback.activity, ClassRoomActivity.class);
        callback.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {

    }
}
