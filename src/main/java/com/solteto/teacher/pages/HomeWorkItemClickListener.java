/*
 * Opens the detail screen for a tapped homework, passing its id, title and score as string extras
 * read from the activity's homeWorks list.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeWorkItemClickListener implements AdapterView.OnItemClickListener {
    final MyHomeWorkActivity activity;

    HomeWorkItemClickListener(MyHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The clicked position is one ahead of the list index, so position 1 maps to
        // homeWorks.get(0) and position must be at least 1.
        final String homeWorkId = activity.homeWorks.get(position - 1).getId();
        final String homeWorkName = activity.homeWorks.get(position - 1).getTitle();
        String Home_Work_Score=activity.homeWorks.get(position - 1).getScore();
        Intent intent = new Intent(activity, HomeWorkDetailListActivity.class);
        // 作业ID
        intent.putExtra("homework_id", homeWorkId);
        // 作业名称
        intent.putExtra("HomeWorkName", homeWorkName);
        intent.putExtra("Homework_Score",Home_Work_Score);
        activity.startActivity(intent);
    }
}
