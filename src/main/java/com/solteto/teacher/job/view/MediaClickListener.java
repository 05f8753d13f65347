/*
 * Click handler attached to a finished MediaView. Voice markers play their audio while their icon
 * animates; video markers open VideoPlayActivity with the file path.
 */
package com.solteto.teacher.job.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.solteto.teacher.job.activity.VideoPlayActivity;
import com.solteto.teacher.job.view.MediaView.MediaType;
import com.solteto.teacher.utils.AudioPlayer;

    class MediaClickListener implements View.OnClickListener{

        final MediaFrameLayout layout;
        /**
         * Read by the playback listeners to post animation resets onto the UI thread; when it is
         * null, no reset is posted.
         */
        final Activity activity;
        final String filePath;

        MediaClickListener(MediaFrameLayout layout, Activity activity, String filePath){
            this.layout = layout;
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onClick(View v) {
            MediaType tempMediaType = ((MediaView)v).getMediaType();
            switch (tempMediaType) {
                case VOICE_VIEW:
                    // The image drawable must be an AnimationDrawable here or the cast fails. It
                    // is started before playback so the icon animates while the audio plays.
                    final AnimationDrawable drawable = (AnimationDrawable) ((MediaView) v).getImageView().getDrawable();
                    drawable.start();
                    // The completion listener and the stop listener both reset the same drawable,
                    // so the icon returns to rest whether playback ends or is stopped.
                    AudioPlayer.getInstance().startPlay2(((MediaView) v).getMediaPaht(), new PlaybackCompletionListener(this, drawable), new PlaybackStopListener(this, drawable));
                    break;
                case VIDEO_VIEW:
                    Intent intent = new Intent(layout.context,VideoPlayActivity.class);
                    // The path is passed under the "audioFilePath" key even for video, so
                    // VideoPlayActivity must read that key.
                    intent.putExtra("audioFilePath", filePath);
                    layout.context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
