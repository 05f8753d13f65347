/*
 * Opens PagerPriviewActivity for the paper of the clicked row. It passes getZf as "ScoreSet" and
 * the paper id as "PagerId", and the adapter's fragment starts the activity.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.pages.PagerPriviewActivity;

class PaperPreviewClickListener implements View.OnClickListener {
    final PaperListAdapter adapter;
    final Paper paper;

    PaperPreviewClickListener(PaperListAdapter adapter, Paper paper) {
        this.adapter = adapter;
        this.paper = paper;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), PagerPriviewActivity.class);
        intent.putExtra("ScoreSet", this.paper.getZf());
        intent.putExtra("PagerId", this.paper.getId());
        this.adapter.fragment.startActivity(intent);
    }
}
