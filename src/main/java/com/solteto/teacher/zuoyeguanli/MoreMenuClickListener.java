/*
 * Opens a popup beside the tapped view listing activity.statusFilters. MenuItemClickListener
 * handles the choice and reaches the activity through this listener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

 class MoreMenuClickListener implements View.OnClickListener {
    final ClassRoomStudentListActivity activity;


    MoreMenuClickListener(ClassRoomStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showPopRight(activity, v, activity.statusFilters, new MenuItemClickListener(this));
    }


}
