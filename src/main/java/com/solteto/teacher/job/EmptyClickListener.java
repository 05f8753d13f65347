package com.solteto.teacher.job;

import android.view.View;

/**
 * Click handler that does nothing, set on note views without text so a recycled row drops its
 * earlier note listener.
 */
class EmptyClickListener implements View.OnClickListener {
    HomeworkHistoryAdapter adapter;

    EmptyClickListener(HomeworkHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
