/*
 * Runs on the UI thread after audio playback completes, and puts the voice icon animation back at
 * rest by stopping it and showing its first frame.
 */
package com.solteto.teacher.job.view;

class AnimationStopRunnable implements Runnable{

            final PlaybackCompletionListener completionListener;

            AnimationStopRunnable(PlaybackCompletionListener completionListener){
                this.completionListener = completionListener;
            }

            @Override
            public void run() {
                // A null drawable is skipped; selectDrawable(0) leaves the icon on its idle first
                // frame rather than wherever the animation stopped.
                if (completionListener.drawable != null){
                    completionListener.drawable.stop();
                    completionListener.drawable.selectDrawable(0);
                }
            }
      }
