/*
 * Stops playback in the graffiti view of the fragment reached through the held
 * CorrectAudioStopListener.
 */
package com.solteto.teacher.job.fragment;

class StopPlayTask implements Runnable {
    final CorrectAudioStopListener fragmentHolder;

    StopPlayTask(CorrectAudioStopListener fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void run() {
        fragmentHolder.fragment.graffitiView.stopPlay();
    }
}
