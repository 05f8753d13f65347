/*
 * Binds each paper to a list row showing its name and creation date. It wires three per-row
 * buttons: preview, share, and assign as homework.
 */
package com.solteto.teacher.pages;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 试卷列表Adapter
 */
class PageListAdapter extends BaseListAdapter<Paper> {
    final PageListActivity activity;

    PageListAdapter(PageListActivity activity, Context context, List<Paper> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Paper item, int position) {
        holder.setText(R.id.name_tv, item.getPaper_name());
        holder.setText(R.id.create_date_tv, item.getCreate_date());
        // New listeners are created on every bind. A recycled row's buttons therefore act on the
        // paper and position it was last bound with.
        holder.getView(R.id.preview_tv).setOnClickListener(new PreviewClickListener(this, item));
        holder.getView(R.id.down_load_tv).setOnClickListener(new ShareClickListener(this));
        holder.getView(R.id.assign_homework_tv).setOnClickListener(new AssignHomeworkClickListener(this, position));
    }

}
