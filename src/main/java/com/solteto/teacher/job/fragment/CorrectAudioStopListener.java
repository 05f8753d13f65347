/*
 * When StoppableMediaPlayer reports a stop, posts a StopPlayTask built from this listener to the
 * fragment's activity; if the fragment is detached and getActivity() returns null, the signal is
 * dropped.
 */
package com.solteto.teacher.job.fragment;

import com.solteto.teacher.utils.StoppableMediaPlayer;

/**
 * 音频停止listener,回到主线程处理
 *
 */

class CorrectAudioStopListener implements StoppableMediaPlayer.StopListener {
    UpdateCorrectFragment fragment;

    CorrectAudioStopListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void stopListener() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StopPlayTask(this));
        }
    }
}
