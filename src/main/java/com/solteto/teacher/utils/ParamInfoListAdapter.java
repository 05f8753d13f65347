/*
 * Binds ParamInfo entries to rows of the layout passed in. BaseListAdapter calls convert with each
 * row's holder, and only the name is set, so that layout needs a text view with id tv.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Shows each code-list entry's name (p_name) in the row's tv view.
 */
class ParamInfoListAdapter extends BaseListAdapter<ParamInfo> {

    ParamInfoListAdapter(Context context, List<ParamInfo> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ParamInfo item, int position) {
        holder.setText(R.id.tv, item.getP_name());
    }
}
