package com.solteto.teacher.utils;

import android.media.MediaPlayer;

/**
 * A MediaPlayer that tells a listener whenever playback is stopped, so the view that started it
 * can reset its animation.
 */
public class StoppableMediaPlayer extends MediaPlayer {

    public static interface StopListener {
        void stopListener();
    }

    private StopListener stopListener;

    public void setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        // The listener runs only after super.stop() returns. A stop in the wrong state throws
        // first, so the listener is not called.
        if (stopListener != null) {
            stopListener.stopListener();
        }
    }
}
