/*
 * Opens the class settings screen for one row and records that row as the activity's selected
 * position.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

class SetClickListener implements View.OnClickListener {
    final ClassRoomAdapter adapter;
    final int position;
    final ClassRoomBean bean;

    SetClickListener(ClassRoomAdapter adapter, int position, ClassRoomBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The position is stored before launching so the row can be found again once the result
        // arrives with request code 2.
        adapter.activity.selectedPosition = position;
        Intent intent = new Intent(adapter.activity, ClassRoomSetActivity.class);
        // The bean passed is the one bound to the row, not a fresh copy taken from the list.
        intent.putExtra("ClassRoomBean", bean);
        adapter.activity.startActivityForResult(intent, 2);
    }
}
