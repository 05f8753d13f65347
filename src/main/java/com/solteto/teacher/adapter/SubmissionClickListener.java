/*
 * Forwards a tap on a submission row to the adapter's item click listener with the row's position;
 * nothing happens when no listener is set.
 */
package com.solteto.teacher.adapter;

import android.view.View;

class SubmissionClickListener implements View.OnClickListener {
    final SubmissionAdapter adapter;
    final int position;

    SubmissionClickListener(SubmissionAdapter submissionAdapter, int i) {
        this.adapter = submissionAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(null, null, this.position, 0);
        }
    }
}
