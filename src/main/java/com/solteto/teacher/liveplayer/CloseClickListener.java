/*
 * Closes the live player screen by finishing the LivePlayerActivity the listener was built with.
 */
package com.solteto.teacher.liveplayer;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LivePlayerActivity activity;

    CloseClickListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
