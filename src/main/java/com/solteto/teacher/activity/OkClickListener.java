/*
 * Confirms the video choice in LocalVideosActivty: with no selection it shows a toast and stays;
 * otherwise it returns the chosen VideoInfo to the caller under SelectedVideo with result code 2
 * and closes.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

class OkClickListener implements View.OnClickListener {
    final LocalVideosActivty activity;

    OkClickListener(LocalVideosActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A negative index means nothing is picked; the adapter checks no row in that case.
        if (activity.selectedIndex < 0) {
            Toast.makeText(activity, "请选择", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // putExtra changes the activity's own launch intent and returns it, so the result
            // carries every extra the activity was started with. The cast requires VideoInfo to be
            // Serializable.
            activity.setResult(2,
                    activity.getIntent().putExtra("SelectedVideo", (Serializable) activity.videos.get(activity.selectedIndex)));
            activity.finish();
        }

    }
}
