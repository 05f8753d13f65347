/*
 * Adapter for the score information list that fills each row's text view.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class ScoreInfoAdapter extends BaseListAdapter<String> {

    final MyScoreInfoFragment fragment;

    ScoreInfoAdapter(MyScoreInfoFragment fragment, Context context, List datas,
                     int layoutResId) {
        super(context, datas, layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, String t, int position) {
        // Reads fragment.items by position rather than using the passed item, so items must be at
        // least as long as the adapter's data list.
        holder.setText(R.id.tv_items_myscoreinfomation, fragment.items.get(position));
    }

}
