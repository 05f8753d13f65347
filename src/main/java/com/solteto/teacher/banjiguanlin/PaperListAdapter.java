/*
 * Binds each Paper to a row showing its name and creation date. The preview text gets a
 * PaperPreviewClickListener that holds that row's paper, so the preview always opens the paper of
 * the row tapped, not the selected one.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;

import java.util.List;

class PaperListAdapter extends BaseListAdapter<Paper> {
    final ArrangePaperJobFragment fragment;

    PaperListAdapter(ArrangePaperJobFragment arrangePaperJobFragment, Context ctx, List<Paper> papers, int resId) {
        super(ctx, papers, resId);
        this.fragment = arrangePaperJobFragment;
    }

    public void convert(ViewHolder vh, Paper paper, int position) {
        vh.setText(R.id.name_tv, paper.getPaper_name());
        vh.setText(R.id.create_date_tv, paper.getCreate_date());
        vh.getView(R.id.preview_tv).setOnClickListener(new PaperPreviewClickListener(this, paper));
    }
}
