/*
 * After the server confirms a delete, removes the class at the confirmed position from
 * ClassRoomActivity.classRooms, sets lastPosition to -1 and redraws the list.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class DeleteClassRoomCallback extends ResponseCallback {
    final DeleteClassRoomConfirmListener parent;

    DeleteClassRoomCallback(DeleteClassRoomConfirmListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    public void onSuccess(String responseStr) {
        // The position was captured when the dialog was confirmed, so classRooms must keep the
        // same order until this reply arrives.
        this.parent.activity.classRooms.remove(this.parent.position);
        this.parent.activity.lastPosition = -1;
        this.parent.activity.adapter.notifyDataSetChanged();
    }
}
