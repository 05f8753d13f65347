package com.solteto.teacher.banjiguanlin;

import android.view.View;

/**
 * Retry button on the paper list error view.
 */
class RetryClickListener implements View.OnClickListener {
    final PaperListCallback parent;

    RetryClickListener(PaperListCallback paramPaperListCallback) {
        this.parent = paramPaperListCallback;
    }

    public void onClick(View paramView) {
        this.parent.fragment.loadPapers();
    }
}
