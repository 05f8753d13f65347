/*
 * On a successful rename reply, writes the new name into the activity's class list and refreshes
 * the adapter.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class RenameClassResponseCallback extends ResponseCallback {
    final RenameClassInputCallback parent;
    final String newName;

    RenameClassResponseCallback(RenameClassInputCallback parent, Context context, String newName) {
        super(context);
        this.parent = parent;
        this.newName = newName;
    }

    @Override
    public void onSuccess(String result) {
        // It uses the position captured when the dialog was opened. If the list changed order in
        // between, a different row would be renamed locally.
        parent.activity.classRooms.get(parent.position).setClass_name(newName);
        parent.activity.adapter.notifyDataSetChanged();
    }
}
