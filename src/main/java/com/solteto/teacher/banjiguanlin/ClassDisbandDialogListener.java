/*
 * Confirmation handler for disbanding a class: OK sends a delete request for the activity's
 * current class id, and ClassDisbandCallback handles the reply; cancel does nothing.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.commom.ConfirmCallback;

class ClassDisbandDialogListener implements ConfirmCallback {

    final ClassSetUpActiviry activity;

    ClassDisbandDialogListener(ClassSetUpActiviry activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        ClassRoomApi.delClassRoom(activity. classRoom.getId(), new ClassDisbandCallback(this, activity));
    }

    @Override
    public void onCancel() {

    }
}
