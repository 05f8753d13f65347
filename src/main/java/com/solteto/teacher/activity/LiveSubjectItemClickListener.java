/*
 * Applies a subject chosen in LiveActivity's filter popup: it closes the popup, keeps the item's
 * id as filterKey, shows its label in filterTv and posts the item on the shared event bus for
 * listeners.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.BusHolder;

class LiveSubjectItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    LiveSubjectItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.popupWindow.dismiss();
        // The click position indexes subjectList, so the popup must list items in subjectList
        // order, with 全部 at position 0.
        activity.filterKey = activity.subjectList.get(position).getId();
        activity.filterTv.setText(activity.subjectList.get(position).getParam_value());
        BusHolder.getBusInstance()
                .post(activity.subjectList.get(position));
    }
}
