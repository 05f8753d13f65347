/*
 * Toggles the checked flag of the tapped reason and refreshes the grid so RejectReasonAdapter
 * recolours it. The position indexes rejectBean's results directly, which lines up because the
 * adapter was built over that same list.
 */
package com.solteto.teacher.job;

import android.view.View;
import android.widget.AdapterView;

class RejectItemClickListener implements AdapterView.OnItemClickListener {
    final RejectHomeworkActivity activity;
    RejectItemClickListener(RejectHomeworkActivity activity) {
        this.activity= activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(activity.rejectBean.getResults().get(position).isChecked()) {
           activity.rejectBean.getResults().get(position).setChecked(false);
        }else {
           activity.rejectBean.getResults().get(position).setChecked(true);
        }
        activity.reasonAdapter.notifyDataSetChanged();
    }
}
