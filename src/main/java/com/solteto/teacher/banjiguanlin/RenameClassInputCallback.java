/*
 * Receives the text from the rename input dialog and sends it to the server for the class at the
 * captured position. Cancelling does nothing.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.commom.InputCallback;

class RenameClassInputCallback implements InputCallback {
    final ClassRoomActivity activity;
    final int position;

    RenameClassInputCallback(ClassRoomActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onOk(String text, String baocun) {
        // The local name is not changed here; RenameClassResponseCallback updates it only once the
        // server succeeds.
        ClassRoomApi.updateClassRoomName(activity.classRooms.get(position).getId(), text, new RenameClassResponseCallback(this, activity, text));
    }

    @Override
    public void onCancel() {

    }
}
