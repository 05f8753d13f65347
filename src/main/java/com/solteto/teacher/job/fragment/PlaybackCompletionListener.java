/*
 * When a MediaPlayer finishes, posts a StopPlaybackRunnable to the fragment's activity so the
 * graffiti view's play state is stopped on the UI thread; a detached fragment, whose getActivity()
 * is null, gets nothing.
 */
package com.solteto.teacher.job.fragment;

import android.media.MediaPlayer;

/**
 * 播放音频listener
 *
 */

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    UpdateCorrectFragment fragment;

    /**
     * 播放音频listener
     *
     */

    PlaybackCompletionListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * 播放完成之后需要停止text
     */
    public void onCompletion(MediaPlayer player) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StopPlaybackRunnable(this));
        }
    }
}
