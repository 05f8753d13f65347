/*
 * Item click handler for the history list or grid that finds the clicked homework's id and
 * requests its detail through a DetailResponseCallback.
 */
package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
    HomeworkHistoryFragment fragment;

    DetailItemClickListener(HomeworkHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String homeworkId = null;
        // A grid maps positions straight to list indexes, but the list view has one leading row,
        // so list position 3 reads element 2.
        if (fragment.listView instanceof PullToRefreshGridView) {
            homeworkId = fragment.homeworkList.get(position).getId();
        } else {
            homeworkId = fragment.homeworkList.get((position - 1)).getId();
        }
        // No request is sent while the fragment has no context.
        if (fragment.getContext() != null) {
            HomeworkApi.getDetail(homeworkId, new DetailResponseCallback(this,fragment.getContext(), homeworkId, position));
        }
    }
}
