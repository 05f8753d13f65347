/*
 * Binds knowledge-point levels to rows that show each level's name, with a fixed side label only
 * on row 0.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class KnowledgeGradeAdapter extends BaseListAdapter<FilterByKnowledgPointFragment.KnowledgeLevel> {

    final FilterByKnowledgPointFragment fragment;

    KnowledgeGradeAdapter(FilterByKnowledgPointFragment statusListFragment, Context context, List<FilterByKnowledgPointFragment.KnowledgeLevel> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public void convert(ViewHolder holder, FilterByKnowledgPointFragment.KnowledgeLevel item, int position) {
        // Recycled row views may still show the label, so every later row hides it; INVISIBLE
        // keeps its width so names align with row 0.
        if (position == 0) {
            holder.getView(R.id.zhangjie_lable).setVisibility(View.VISIBLE);
            holder.setText(R.id.zhangjie_lable, "知识点");
        } else {
            holder.getView(R.id.zhangjie_lable).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.name_tv, item.getName());
    }
}
