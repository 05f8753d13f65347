/*
 * Binds each ClassRoomBean row in the class list of ClassRoomActivity. It fills in the name,
 * student count, class number and subject, and wires the rename, set and delete buttons to
 * listeners that call back into the activity.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class ClassRoomAdapter extends BaseListAdapter<ClassRoomBean> {
    final ClassRoomActivity activity;

    ClassRoomAdapter(ClassRoomActivity activity, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ClassRoomBean object, int position) {
        holder.setText(R.id.name, object.getClass_name());
        holder.setText(R.id.student_count_tv, object.getStudent_num());
        holder.setText(R.id.class_id_tv, "班级号:" + object.getId());
        holder.setText(R.id.subject_name, "科\t\t目:" + object.getSubject_name());
        TextView resetTv = (TextView) holder.getView(R.id.rename_tv);
        TextView delTv = (TextView) holder.getView(R.id.del_tv);
        TextView setTv = (TextView) holder.getView(R.id.set_tv);
        // New listeners are made on every bind with the current position. A recycled row view
        // therefore always acts on the row it now shows.
        resetTv.setOnClickListener(new RenameClickListener(this, position));
        setTv.setOnClickListener(new SetClickListener(this, position, object));
        View checkView = holder.getView(R.id.check);
        // The check view appears only while the activity's choiceMode is on. Because this is read
        // at bind time, a change in mode shows up only once the rows are rebound.
        if (activity.choiceMode) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        delTv.setOnClickListener(new DeleteClickListener(this, position));
    }
}
