/*
 * Grid adapter over strings that marks one position as selected by giving that cell a different
 * background. Every other cell gets the plain background.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

final class SelectedGridAdapter extends BaseListAdapter<String> {

    /**
     * Index of the highlighted cell. Because it is final, showing a new selection takes a new
     * adapter.
     */
    final int selectedPosition;

    SelectedGridAdapter(Context context, List list, int layoutId, int selectedPosition) {
        super(context, list, layoutId);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(ViewHolder helper, String item, int position) {
        helper.setText(R.id.name_tv, item);
        // Both branches set a background, so a cell view reused for another position cannot keep a
        // stale highlight.
        if (position == selectedPosition) {
            helper.getView(R.id.name_tv).setBackgroundResource(R.drawable.bg_dialog_gridview_item_selected);
        } else {
            helper.getView(R.id.name_tv).setBackgroundResource(R.drawable.bg_dialog_gridview_item);
        }
    }
}
