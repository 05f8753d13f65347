/*
 * Forwards a row's delete button to the activity's deleteClass for the position captured when the
 * row was bound.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ClassRoomAdapter adapter;
    final int position;

    DeleteClickListener(ClassRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.deleteClass(position);

    }
}
