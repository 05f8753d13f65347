/*
 * Row-tap listener for the class list of HomeWorkClassRoomListActivity. It holds the activity but
 * takes no action when a row is tapped.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击班级列表项目
 */

 class ClassListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeWorkClassRoomListActivity activity;

    ClassListItemClickListener(HomeWorkClassRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
