/*
 * Binds a list of plain strings to rows of the given layout, putting each string into the row's
 * contact_name_tv text view and nothing else.
 */
package com.solteto.teacher.qa;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class NewQuestionAdapter extends BaseListAdapter<String> {

    final NewQuestionFragment fragment;

    NewQuestionAdapter(NewQuestionFragment fragment, Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, String item, int position) {

        viewHolder.setText(R.id.contact_name_tv, item);

    }
}
