/*
 * Opens HomeWorkClassRoomListActivity for the tapped job, passing its id and its is_pub value.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;
import android.widget.AdapterView;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    final MyHomeWorkActivity activity;

    JobItemClickListener(MyHomeWorkActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position is one ahead of jobList: tapping position 1 reads jobList element 0.
        String jobId = ((JobBean) activity.jobList.get(position - 1)).getId();
        String ispub = ((JobBean) activity.jobList.get(position - 1)).getIs_pub();
        HomeWorkClassRoomListActivity.show(activity, jobId,ispub);
    }
}
