/*
 * Row adapter for the assigned-homework list. convert writes nothing into the row, so every entry
 * appears as list_item_homework_setted is laid out, whatever its string.
 */
package com.solteto.teacher.student;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;

import java.util.List;

class HomeWorkAdapter extends BaseListAdapter<String> {
    final HomeWorkSettedActivity activity;

    HomeWorkAdapter(HomeWorkSettedActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String user, int position) {

    }
}
