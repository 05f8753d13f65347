/*
 * Adapts a list of strings for rows of the layout given as layoutId, which goes unchanged to
 * BaseListAdapter.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Shows each text in the row's tv view.
 */
class StringListAdapter extends BaseListAdapter<String> {

    StringListAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        // position is not used; only the item's text is set.
        holder.setText(R.id.tv, item);
    }
}
