/*
 * Adapter for the school region list. Each row shows the region name and is highlighted when its
 * position equals the fragment's selectedLevel, which SchoolRegionClickListener sets.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.school.R;

import java.util.List;

class SchoolRegionAdapter extends
        BaseListAdapter<SchoolRegionInfo> {

    final SchoolFragment fragment;

    SchoolRegionAdapter(SchoolFragment fragment, Context context,
                        List<SchoolRegionInfo> list, int layoutResId) {
        super(context, list, layoutResId);
        this.fragment = fragment;
    }

    @Override
    /**
     * 给每个item赋值
     */
    public void convert(ViewHolder holder, SchoolRegionInfo t,
                           int position) {
        holder.setText(R.id.name_tv, t.getRegion_name());
        // Every other row is set to white, which clears any highlight left from an earlier
        // selection when the list redraws.
        if (fragment.selectedLevel == position) {
            holder.getView(R.id.name_tv).setBackgroundColor(fragment.getResources().getColor(R.color.school_select));
        } else {
            holder.getView(R.id.name_tv).setBackgroundColor(fragment.getResources().getColor(R.color.white));
        }
    }
}
