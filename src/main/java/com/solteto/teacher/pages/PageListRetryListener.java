/*
 * Handles the retry click after a failed paper-list load by calling the activity's
 * resetConfiguration through the stored load callback.
 */
package com.solteto.teacher.pages;

import android.view.View;

class PageListRetryListener implements View.OnClickListener {
    final PageListLoadCallback callback;

    PageListRetryListener(PageListLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.resetConfiguration();
    }

}
