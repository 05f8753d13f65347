/*
 * Supplies the rows of LiveActivity's subject filter popup: each row shows only the item's
 * param_value label in adapter_drawer_tv. The 全部 item that callers put first in the list appears
 * as the first row.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.liveplayer.bean.LiveSubjects;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Keeps a reference to the activity, though convert uses only the item passed in.
 */
class SubjectFilterAdapter extends BaseListAdapter<LiveSubjects.SubjectItem> {
    final LiveActivity activity;

    SubjectFilterAdapter(LiveActivity activity, Context context, List<LiveSubjects.SubjectItem> objects,
                         int layoutId) {
        super(context, objects, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, LiveSubjects.SubjectItem liveKind, int postion) {
        // The id is not shown; LiveSubjectItemClickListener reads it from subjectList by position.
        holder.setText(R.id.adapter_drawer_tv,
                liveKind.getParam_value());
    }
}
