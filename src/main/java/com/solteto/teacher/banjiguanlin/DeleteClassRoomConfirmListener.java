/*
 * Confirm-dialog callback for deleting a class. Cancel does nothing; OK sends delClassRoom for the
 * ClassRoomBean at the stored position, and DeleteClassRoomCallback updates the list afterwards.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.commom.ConfirmCallback;

class DeleteClassRoomConfirmListener implements ConfirmCallback {
    final ClassRoomActivity activity;
    final int position;

    DeleteClassRoomConfirmListener(ClassRoomActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onCancel() {
    }

    public void onOk() {
        ClassRoomApi.delClassRoom(((ClassRoomBean) this.activity.classRooms.get(this.position)).getId(), new DeleteClassRoomCallback(this, this.activity));
    }
}
