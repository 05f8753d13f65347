/*
 * Receives StoppableMediaPlayer's stop callback. Like the completion listener, it posts a reset of
 * the icon animation to the UI thread.
 */
package com.solteto.teacher.job.view;

import android.graphics.drawable.AnimationDrawable;

import com.solteto.teacher.utils.StoppableMediaPlayer;

class PlaybackStopListener implements StoppableMediaPlayer.StopListener {

        final MediaClickListener clickListener;
        final AnimationDrawable drawable;

        PlaybackStopListener(MediaClickListener listener, AnimationDrawable animationDrawable){
            this.clickListener = listener;
            this.drawable = animationDrawable;
        }

        @Override
        public void stopListener() {
            // No reset is posted when the activity is null.
            if (clickListener.activity != null){
                clickListener.activity.runOnUiThread(new PlaybackStopRunnable(this));
            }
        }
    }
