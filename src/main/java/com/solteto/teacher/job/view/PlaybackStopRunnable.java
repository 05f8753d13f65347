/*
 * UI-thread task that stops the voice icon animation and rewinds it to frame 0 after playback is
 * stopped; a null drawable is ignored.
 */
package com.solteto.teacher.job.view;

class PlaybackStopRunnable implements Runnable{

        final PlaybackStopListener PlaybackStopListener;

        PlaybackStopRunnable(PlaybackStopListener listener){
            this.PlaybackStopListener = listener;
        }

        @Override
        public void run() {
            if (PlaybackStopListener.drawable != null){
                PlaybackStopListener.drawable.stop();
                PlaybackStopListener.drawable.selectDrawable(0);
            }
        }
    }
