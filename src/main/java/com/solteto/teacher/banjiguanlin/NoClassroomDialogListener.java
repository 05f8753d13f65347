/*
 * Button handler for the dialog ClassRoomCheckCallback shows when the teacher has no class: OK
 * opens ClassRoomActivity through the callback's fragment, and cancel does nothing.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;

import com.solteto.teacher.commom.ConfirmCallback;

class NoClassroomDialogListener implements ConfirmCallback {
    final ClassRoomCheckCallback owner;

    NoClassroomDialogListener(ClassRoomCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onOk() {
        Intent intent = new Intent(owner. fragment. getActivity(), ClassRoomActivity.class);
        owner.fragment. startActivity(intent);
    }

    @Override
    public void onCancel() {

    }
}
