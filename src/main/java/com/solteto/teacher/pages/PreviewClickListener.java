/*
 * Opens the paper preview screen for one paper. The paper's getZf value goes under "ScoreSet" and
 * its id under "PagerId".
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.model.json.bean.Paper;

class PreviewClickListener implements View.OnClickListener {
    final PageListAdapter adapter;
    /**
     * The paper is captured when the row is bound, so a click previews the item that row was last
     * bound with.
     */
    final Paper paper;

    PreviewClickListener(PageListAdapter adapter, Paper paper) {
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.activity, PagerPriviewActivity.class);
        it.putExtra("ScoreSet", paper.getZf());
        it.putExtra("PagerId", paper.getId());
        adapter.activity.startActivity(it);
    }
}
