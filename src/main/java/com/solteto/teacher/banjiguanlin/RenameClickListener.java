/*
 * Forwards a row's rename button to the activity's renameClass for the position captured at bind
 * time.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class RenameClickListener implements View.OnClickListener {
    final ClassRoomAdapter adapter;
    final int position;

    RenameClickListener(ClassRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.renameClass(position);
    }
}
