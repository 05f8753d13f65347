/*
 * Posted by PlaybackCompletionListener via runOnUiThread, stops the graffiti view's play state,
 * reaching it through the listener's fragment.
 */
package com.solteto.teacher.job.fragment;

class StopPlaybackRunnable implements Runnable {
    PlaybackCompletionListener listener;

    StopPlaybackRunnable(PlaybackCompletionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.graffitiView.stopPlay();
    }
}
