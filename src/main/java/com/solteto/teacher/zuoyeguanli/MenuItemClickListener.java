/*
 * Applies the status filter picked from the popup menu that MoreMenuClickListener opens to
 * ClassRoomStudentListActivity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;
import android.widget.AdapterView;

/**
 * 弹出菜单的item的点击事件
 */

class MenuItemClickListener implements AdapterView.OnItemClickListener {
     final MoreMenuClickListener parent;

    MenuItemClickListener( MoreMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {
        // Position 0 clears the filter, and any other position is used as text, so position 2
        // gives "2". The label is taken from statusFilters at the same position.
        if (position == 0) {
            parent.activity.statusFilter = "";
        }else{
            parent.activity.statusFilter = position + "";
        }
        parent.activity.resetConfiguration();
        parent.activity.filterView.setText(parent.activity.statusFilters.get(position));
    }
}
