/*
 * Retry action for the paper-list network-error view; it calls loadPapers on the fragment of the
 * PaperListCallback that failed.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PaperListCallback parent;

    RetryClickListener(PaperListCallback parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        this.parent.fragment.loadPapers();
    }
}
