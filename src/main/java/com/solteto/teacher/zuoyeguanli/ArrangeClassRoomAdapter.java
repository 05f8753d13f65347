/*
 * Row adapter for choosing a class: each ClassRoomBean in the list becomes one row built from the
 * given layout, and convert fills that row's name_tv with the class name. The arranging activity
 * is kept alongside the list.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.banjiguanlin.ClassRoomBean;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 班级选择的Adapter
 */
class ArrangeClassRoomAdapter extends BaseListAdapter<ClassRoomBean> {
    final ArrangeHomeWorkActivity activity;

    ArrangeClassRoomAdapter(ArrangeHomeWorkActivity activity, Context context, List<ClassRoomBean> list, int itemReSourceId) {
        super(context, list, itemReSourceId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, ClassRoomBean item,
                        int position) {
        viewHolder.setText(R.id.name_tv, item.getClass_name());
    }
}
