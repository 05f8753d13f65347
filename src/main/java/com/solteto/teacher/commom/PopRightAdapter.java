/*
 * Adapter over plain strings that writes each item into the R.id.name view of the row layout
 * passed as resId. The position argument is not used.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

final class PopRightAdapter extends BaseListAdapter<String> {
    PopRightAdapter(Context context, List<String> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.name, item);
    }
}
