/*
 * Opens the homework-arranging screen for one paper in the list, passing that paper as a
 * serializable extra under the key "page".
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class AssignHomeworkClickListener implements View.OnClickListener {
    final PageListAdapter adapter;
    final int position;

    AssignHomeworkClickListener(PageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.activity, ArrangeHomeWorkActivity.class);
        // The position is captured when the row is bound, but the paper is read from the
        // activity's list only at click time.
        it.putExtra("page", (Serializable) adapter.activity.papers.get(position));
        adapter.activity.startActivity(it);
    }

}
