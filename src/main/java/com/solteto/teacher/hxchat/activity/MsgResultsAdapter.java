/*
 * Binds each NewsItem into a row of the given layout through BaseListAdapter's ViewHolder, putting
 * the title, content and creation time into the title, content and time views.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.hxchat.domain.NewsItem;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Rows of system messages: title, text and time.
 */
class MsgResultsAdapter extends BaseListAdapter<NewsItem> {

    final SysNewsActivity activity;

    MsgResultsAdapter(SysNewsActivity activity, Context context, List<NewsItem> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    /**
     * Runs for every row shown. It only sets text, so a reused view carries nothing else over from
     * its previous row.
     */
    @Override
    public void convert(ViewHolder holder, NewsItem item, int position) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.time, item.getCreate_time());
    }
}
