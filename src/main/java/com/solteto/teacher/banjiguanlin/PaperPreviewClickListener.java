package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.pages.PagerPriviewActivity;

/**
 * Opens the preview screen for one paper.
 */
class PaperPreviewClickListener implements View.OnClickListener {
    final PaperListAdapter adapter;
    final Paper paper;

    PaperPreviewClickListener(PaperListAdapter paramPaperListAdapter, Paper paper) {
        this.adapter = paramPaperListAdapter;
        this.paper = paper;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.adapter.fragment.getActivity(), PagerPriviewActivity.class);
        // ScoreSet carries the paper's zf value and PagerId its id, the keys the preview activity
        // reads.
        localIntent.putExtra("ScoreSet", this.paper.getZf());
        localIntent.putExtra("PagerId", this.paper.getId());
        this.adapter.fragment.startActivity(localIntent);
    }
}
