/*
 * Shows each difficulty label from SettingHomeWorkActivity's list as the name_tv text of a row in
 * the difficulty spinner, one label per row.
 */
package com.solteto.teacher.student;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class DifficultyAdapter extends BaseListAdapter<String> {
    final SettingHomeWorkActivity activity;

    DifficultyAdapter(SettingHomeWorkActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String user, int position) {
        // The parameter named user holds the row's label string; position is not needed because
        // each row shows only its own string.
        holder.setText(R.id.name_tv, user);
    }
}
