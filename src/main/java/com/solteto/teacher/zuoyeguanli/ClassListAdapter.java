/*
 * Binds each class entry of a homework's class list to a row showing the class name, the submitted
 * and not-submitted values, and a student-count line.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 班级完成列表
 */

 class ClassListAdapter extends BaseListAdapter<JobClassRoomJson.JobClassRoomResults.ClassDetail> {
    final HomeWorkClassRoomListActivity activity;

    ClassListAdapter(HomeWorkClassRoomListActivity activity, Context context, List items, int layout) {
        super(context, items, layout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, JobClassRoomJson.JobClassRoomResults.ClassDetail item, int position) {
        holder.setText(R.id.name,item.getClass_name());

        holder.setText(R.id.submited,item.getConmit());

        holder.setText(R.id.not_submit,item.getUnconmit());

        // The count is placed inside a fixed sentence, so a getNum() of 40 shows as 该班共有40人.
        holder.setText(R.id.student_count_tv,"该班共有"+item.getNum()+"人");
    }
}
