/*
 * MediaPlayer completion callback that schedules the icon reset on the UI thread through the
 * clicked listener's activity.
 */
package com.solteto.teacher.job.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

        final MediaClickListener clickListener;
        final AnimationDrawable drawable;

        PlaybackCompletionListener(MediaClickListener clickListener, AnimationDrawable drawable){
            this.clickListener = clickListener;
            this.drawable = drawable;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Without an activity nothing is posted, and the icon keeps animating.
            if (clickListener.activity != null){
                clickListener.activity.runOnUiThread(new AnimationStopRunnable(this));
            }
        }
    }
