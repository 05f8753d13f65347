/*
 * Adapter that shows each string of the given list in its row's R.id.tv text view, with the row
 * layout passed to the base class as resId.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

final class TextListAdapter  extends BaseListAdapter<String> {
    TextListAdapter(Context context, List<String> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv, item);
    }
}
