/*
 * Binds chapter-filter levels to rows. Each row shows the level's name, and only the first two
 * rows show a side label, with its own fixed text for row 0 and for row 1.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class ChapterAdapter extends BaseListAdapter<FilterByChapterFragment.ChapterLevel> {

    final FilterByChapterFragment fragment;

    ChapterAdapter(FilterByChapterFragment statusListFragment, Context context, List<FilterByChapterFragment.ChapterLevel> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public void convert(ViewHolder holder, FilterByChapterFragment.ChapterLevel item, int position) {
        // Row views are recycled, so later rows must hide the label explicitly; INVISIBLE rather
        // than GONE keeps its space so names line up with rows 0 and 1.
        if (position == 0 || position == 1) {
            holder.getView(R.id.zhangjie_lable).setVisibility(View.VISIBLE);
            if (position == 0)
                holder.setText(R.id.zhangjie_lable, "年级");
            if (position == 1)
                holder.setText(R.id.zhangjie_lable, "章节");
        } else {
            holder.getView(R.id.zhangjie_lable).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.name_tv, item.getName());
    }
}
