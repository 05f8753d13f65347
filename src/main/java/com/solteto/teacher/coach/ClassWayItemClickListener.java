/*
 * Handles a tap in the job-way list dialog by putting the tapped row's p_name into the activity's
 * jobView and closing the dialog.
 */
package com.solteto.teacher.coach;

import android.view.View;
import android.widget.AdapterView;

class ClassWayItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyCoachctivity activity;

    ClassWayItemClickListener(ApplyCoachctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes jobWays directly, so the list must hold the dialog's rows in the same
        // order.
        activity.jobView.setText(activity.jobWays.get(position).getP_name());
        activity.jobDialog.dismiss();
    }
}
