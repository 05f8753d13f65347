/*
 * Forwards a tap on a submission's image grid to the adapter's item click listener. It reports the
 * submission's position rather than the tapped image's, with null parent and view and id 0.
 */
package com.solteto.teacher.adapter;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final SubmissionAdapter adapter;
    final int position;

    GridItemClickListener(SubmissionAdapter submissionAdapter, int i) {
        this.adapter = submissionAdapter;
        this.position = i;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(null, null, this.position, 0);
        }
    }
}
