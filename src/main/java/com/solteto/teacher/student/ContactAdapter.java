/*
 * Binds each string of StudentActivity's spinner list into the contact_name_tv text view of its
 * row, so the spinner shows one plain text label per entry.
 */
package com.solteto.teacher.student;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class ContactAdapter extends BaseListAdapter<String> {
    final StudentActivity activity;

    ContactAdapter(StudentActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String user, int position) {
        // The parameter named user holds the row's label string; position is not needed because
        // each row shows only its own string.
        holder.setText(R.id.contact_name_tv, user);
    }
}
